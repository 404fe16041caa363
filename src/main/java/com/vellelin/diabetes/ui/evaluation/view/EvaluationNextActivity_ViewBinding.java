/*
 * Binds the questionnaire screen's views to the fields of an EvaluationNextActivity and connects
 * twelve clickable views to its onViewClicked(View) handler. The constructor looks up each view by
 * resource id under a root view, casts it to the field's widget type and stores it on the
 * activity. Views that take clicks are also kept here so their listeners can be removed later.
 * unbind() reverses all of this: it nulls every field it set on the activity, detaches every
 * listener, and may run only once per binding.
 */
package com.vellelin.diabetes.ui.evaluation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class EvaluationNextActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  private EvaluationNextActivity target;

  /**
   * The binding keeps its own reference to each clickable view. unbind() nulls the activity's
   * fields before it detaches listeners, and the back button in titleBackView has no activity
   * field at all.
   */
  private View titleRightView;
  private View tvOneAgeView;
  private View tvThreeWcView;
  private View ivFiveFastingBloodSugarYesView;
  private View ivFiveFastingBloodSugarNoView;
  private View ivSixLoadBloodSugarYesView;
  private View ivSixLoadBloodSugarNoView;
  private View ivEightBloodFatOneHdlCYesView;
  private View ivEightBloodFatOneHdlCUnknowView;
  private View ivEightBloodFatTwoTgYesView;
  private View ivEightBloodFatTwoTgUnknowView;
  private View titleBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. The activity's content must already be set, because every lookup below is required.
   */
  public EvaluationNextActivity_ViewBinding(EvaluationNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A view that is missing from source, or whose class differs from
   * the field's, makes the lookup throw IllegalStateException with the description string in its
   * message, and any fields assigned before that point stay set. The assignments have no
   * dependency on each other's order.
   */
  public EvaluationNextActivity_ViewBinding(final EvaluationNextActivity target, View source) {
    this.target = target;

    // Holds, in turn, each view that both fills a field and takes clicks, so it can be cast,
    // remembered and given a listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Fetched as a plain View first because the same object serves as the TextView field and as
    // the click source. The description names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // The anonymous listener captures target, which is why unbind() must clear it.
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // released on the main thread, so a fast double tap calls onViewClicked once. The clicked view
    // is passed on, so one handler serves every source wired below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_age, "field 'tvOneAge' and method 'onViewClicked'");
    target.tvOneAge = Utils.castView(view, R.id.tv_one_age, "field 'tvOneAge'", TextView.class);
    tvOneAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvTwoBmi only gets a field and no listener, unlike tvOneAge and tvThreeWc on either side of
    // it.
    target.tvTwoBmi = Utils.findRequiredViewAsType(source, R.id.tv_two_bmi, "field 'tvTwoBmi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_three_wc, "field 'tvThreeWc' and method 'onViewClicked'");
    target.tvThreeWc = Utils.castView(view, R.id.tv_three_wc, "field 'tvThreeWc'", TextView.class);
    tvThreeWcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Choices here are bound as separate RadioButton fields plus their RadioGroup. None of them
    // gets a listener in this class, so any reaction to a choice has to be set up in the activity.
    target.rbFourSitQuietlyYes = Utils.findRequiredViewAsType(source, R.id.rb_four_sit_quietly_yes, "field 'rbFourSitQuietlyYes'", RadioButton.class);
    target.rbFourSitQuietlyNo = Utils.findRequiredViewAsType(source, R.id.rb_four_sit_quietly_no, "field 'rbFourSitQuietlyNo'", RadioButton.class);
    target.rgFourSitQuietly = Utils.findRequiredViewAsType(source, R.id.rg_four_sit_quietly, "field 'rgFourSitQuietly'", RadioGroup.class);
    target.tvFiveFastingBloodSugar = Utils.findRequiredViewAsType(source, R.id.tv_five_fasting_blood_sugar, "field 'tvFiveFastingBloodSugar'", TextView.class);
    // These items use a pair of image views as clickable choices instead of a RadioGroup, so each
    // image gets its own listener and its own field.
    view = Utils.findRequiredView(source, R.id.iv_five_fasting_blood_sugar_yes, "field 'ivFiveFastingBloodSugarYes' and method 'onViewClicked'");
    target.ivFiveFastingBloodSugarYes = Utils.castView(view, R.id.iv_five_fasting_blood_sugar_yes, "field 'ivFiveFastingBloodSugarYes'", ImageView.class);
    ivFiveFastingBloodSugarYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five_fasting_blood_sugar_no, "field 'ivFiveFastingBloodSugarNo' and method 'onViewClicked'");
    target.ivFiveFastingBloodSugarNo = Utils.castView(view, R.id.iv_five_fasting_blood_sugar_no, "field 'ivFiveFastingBloodSugarNo'", ImageView.class);
    ivFiveFastingBloodSugarNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSixLoadBloodSugar = Utils.findRequiredViewAsType(source, R.id.tv_six_load_blood_sugar, "field 'tvSixLoadBloodSugar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_six_load_blood_sugar_yes, "field 'ivSixLoadBloodSugarYes' and method 'onViewClicked'");
    target.ivSixLoadBloodSugarYes = Utils.castView(view, R.id.iv_six_load_blood_sugar_yes, "field 'ivSixLoadBloodSugarYes'", ImageView.class);
    ivSixLoadBloodSugarYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_six_load_blood_sugar_no, "field 'ivSixLoadBloodSugarNo' and method 'onViewClicked'");
    target.ivSixLoadBloodSugarNo = Utils.castView(view, R.id.iv_six_load_blood_sugar_no, "field 'ivSixLoadBloodSugarNo'", ImageView.class);
    ivSixLoadBloodSugarNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbSevenHypertensionYes = Utils.findRequiredViewAsType(source, R.id.rb_seven_hypertension_yes, "field 'rbSevenHypertensionYes'", RadioButton.class);
    target.rbSevenHypertensionNo = Utils.findRequiredViewAsType(source, R.id.rb_seven_hypertension_no, "field 'rbSevenHypertensionNo'", RadioButton.class);
    // The hypertension, blood vessel, family disease and steroid groups each bind a third Unknown
    // button. The sit-quietly, psychotropic drugs, gestational and polyovarian groups bind only
    // Yes and No.
    target.rbSevenHypertensionUnknown = Utils.findRequiredViewAsType(source, R.id.rb_seven_hypertension_unknown, "field 'rbSevenHypertensionUnknown'", RadioButton.class);
    target.rgSevenHypertension = Utils.findRequiredViewAsType(source, R.id.rg_seven_hypertension, "field 'rgSevenHypertension'", RadioGroup.class);
    target.tvEightBloodFatOneHdlC = Utils.findRequiredViewAsType(source, R.id.tv_eight_blood_fat_one_hdl_c, "field 'tvEightBloodFatOneHdlC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_eight_blood_fat_one_hdl_c_yes, "field 'ivEightBloodFatOneHdlCYes' and method 'onViewClicked'");
    target.ivEightBloodFatOneHdlCYes = Utils.castView(view, R.id.iv_eight_blood_fat_one_hdl_c_yes, "field 'ivEightBloodFatOneHdlCYes'", ImageView.class);
    ivEightBloodFatOneHdlCYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The second clickable image for this item is ivEightBloodFatOneHdlCUnknow rather than a No
    // image, so the pair here is Yes and Unknow.
    view = Utils.findRequiredView(source, R.id.iv_eight_blood_fat_one_hdl_c_unknow, "field 'ivEightBloodFatOneHdlCUnknow' and method 'onViewClicked'");
    target.ivEightBloodFatOneHdlCUnknow = Utils.castView(view, R.id.iv_eight_blood_fat_one_hdl_c_unknow, "field 'ivEightBloodFatOneHdlCUnknow'", ImageView.class);
    ivEightBloodFatOneHdlCUnknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvEightBloodFatTwoTgYes is a label bound without a listener; only the two images after it
    // take clicks.
    target.tvEightBloodFatTwoTgYes = Utils.findRequiredViewAsType(source, R.id.tv_eight_blood_fat_two_tg_yes, "field 'tvEightBloodFatTwoTgYes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_eight_blood_fat_two_tg_yes, "field 'ivEightBloodFatTwoTgYes' and method 'onViewClicked'");
    target.ivEightBloodFatTwoTgYes = Utils.castView(view, R.id.iv_eight_blood_fat_two_tg_yes, "field 'ivEightBloodFatTwoTgYes'", ImageView.class);
    ivEightBloodFatTwoTgYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eight_blood_fat_two_tg_unknow, "field 'ivEightBloodFatTwoTgUnknow' and method 'onViewClicked'");
    target.ivEightBloodFatTwoTgUnknow = Utils.castView(view, R.id.iv_eight_blood_fat_two_tg_unknow, "field 'ivEightBloodFatTwoTgUnknow'", ImageView.class);
    ivEightBloodFatTwoTgUnknowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbNineBloodVesselYes = Utils.findRequiredViewAsType(source, R.id.rb_nine_blood_vessel_yes, "field 'rbNineBloodVesselYes'", RadioButton.class);
    target.rbNineBloodVesselNo = Utils.findRequiredViewAsType(source, R.id.rb_nine_blood_vessel_no, "field 'rbNineBloodVesselNo'", RadioButton.class);
    target.rbNineBloodVesselUnknown = Utils.findRequiredViewAsType(source, R.id.rb_nine_blood_vessel_unknown, "field 'rbNineBloodVesselUnknown'", RadioButton.class);
    target.rgNineBloodVessel = Utils.findRequiredViewAsType(source, R.id.rg_nine_blood_vessel, "field 'rgNineBloodVessel'", RadioGroup.class);
    target.rbTenFamilyDiseaseYes = Utils.findRequiredViewAsType(source, R.id.rb_ten_family_disease_yes, "field 'rbTenFamilyDiseaseYes'", RadioButton.class);
    target.rbTenFamilyDiseaseNo = Utils.findRequiredViewAsType(source, R.id.rb_ten_family_disease_no, "field 'rbTenFamilyDiseaseNo'", RadioButton.class);
    target.rbTenFamilyDiseaseUnknown = Utils.findRequiredViewAsType(source, R.id.rb_ten_family_disease_unknown, "field 'rbTenFamilyDiseaseUnknown'", RadioButton.class);
    target.rgTenFamilyDisease = Utils.findRequiredViewAsType(source, R.id.rg_ten_family_disease, "field 'rgTenFamilyDisease'", RadioGroup.class);
    target.rbElevenSexualSteroidDiabetesYes = Utils.findRequiredViewAsType(source, R.id.rb_eleven_sexual_steroid_diabetes_yes, "field 'rbElevenSexualSteroidDiabetesYes'", RadioButton.class);
    target.rbElevenSexualSteroidDiabetesNo = Utils.findRequiredViewAsType(source, R.id.rb_eleven_sexual_steroid_diabetes_no, "field 'rbElevenSexualSteroidDiabetesNo'", RadioButton.class);
    target.rbElevenSexualSteroidDiabetesUnknown = Utils.findRequiredViewAsType(source, R.id.rb_eleven_sexual_steroid_diabetes_unknown, "field 'rbElevenSexualSteroidDiabetesUnknown'", RadioButton.class);
    target.rgElevenSexualSteroidDiabetes = Utils.findRequiredViewAsType(source, R.id.rg_eleven_sexual_steroid_diabetes, "field 'rgElevenSexualSteroidDiabetes'", RadioGroup.class);
    target.rbTwelvePsychotropicDrugsYes = Utils.findRequiredViewAsType(source, R.id.rb_twelve_psychotropic_drugs_yes, "field 'rbTwelvePsychotropicDrugsYes'", RadioButton.class);
    target.rbTwelvePsychotropicDrugsNo = Utils.findRequiredViewAsType(source, R.id.rb_twelve_psychotropic_drugs_no, "field 'rbTwelvePsychotropicDrugsNo'", RadioButton.class);
    target.rgTwelvePsychotropicDrugs = Utils.findRequiredViewAsType(source, R.id.rg_twelve_psychotropic_drugs, "field 'rgTwelvePsychotropicDrugs'", RadioGroup.class);
    // The LinearLayout rows for the last two items are bound as fields in addition to their
    // buttons, which gives the activity a handle on each whole row.
    target.llThirteenGestationalDiabetesMellitus = Utils.findRequiredViewAsType(source, R.id.ll_thirteen_gestational_diabetes_mellitus, "field 'llThirteenGestationalDiabetesMellitus'", LinearLayout.class);
    target.rbThirteenGestationalDiabetesMellitusYes = Utils.findRequiredViewAsType(source, R.id.rb_thirteen_gestational_diabetes_mellitus_yes, "field 'rbThirteenGestationalDiabetesMellitusYes'", RadioButton.class);
    target.rbThirteenGestationalDiabetesMellitusNo = Utils.findRequiredViewAsType(source, R.id.rb_thirteen_gestational_diabetes_mellitus_no, "field 'rbThirteenGestationalDiabetesMellitusNo'", RadioButton.class);
    target.rgThirteenGestationalDiabetesMellitus = Utils.findRequiredViewAsType(source, R.id.rg_thirteen_gestational_diabetes_mellitus, "field 'rgThirteenGestationalDiabetesMellitus'", RadioGroup.class);
    target.llFourteenPolyovarianSyndrome = Utils.findRequiredViewAsType(source, R.id.ll_fourteen_polyovarian_syndrome, "field 'llFourteenPolyovarianSyndrome'", LinearLayout.class);
    target.rbFourteenPolyovarianSyndromeYes = Utils.findRequiredViewAsType(source, R.id.rb_fourteen_polyovarian_syndrome_yes, "field 'rbFourteenPolyovarianSyndromeYes'", RadioButton.class);
    target.rbFourteenPolyovarianSyndromeNo = Utils.findRequiredViewAsType(source, R.id.rb_fourteen_polyovarian_syndrome_no, "field 'rbFourteenPolyovarianSyndromeNo'", RadioButton.class);
    target.rgFourteenPolyovarianSyndrome = Utils.findRequiredViewAsType(source, R.id.rg_fourteen_polyovarian_syndrome, "field 'rgFourteenPolyovarianSyndrome'", RadioGroup.class);
    // title_back has no activity field, so the description names only the method, and the view is
    // kept only in titleBackView for unbind().
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases the activity's view fields and the click listeners that capture the activity, so
   * neither keeps the other reachable through this binding.
   */
  @Override
  public void unbind() {
    EvaluationNextActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound from this point on.
    this.target = null;

    // Works on the local copy because this.target is already null. Every field set in the
    // constructor is nulled here; the back button is not listed because it never had a field.
    target.titleName = null;
    target.titleRight = null;
    target.tvOneAge = null;
    target.tvTwoBmi = null;
    target.tvThreeWc = null;
    target.rbFourSitQuietlyYes = null;
    target.rbFourSitQuietlyNo = null;
    target.rgFourSitQuietly = null;
    target.tvFiveFastingBloodSugar = null;
    target.ivFiveFastingBloodSugarYes = null;
    target.ivFiveFastingBloodSugarNo = null;
    target.tvSixLoadBloodSugar = null;
    target.ivSixLoadBloodSugarYes = null;
    target.ivSixLoadBloodSugarNo = null;
    target.rbSevenHypertensionYes = null;
    target.rbSevenHypertensionNo = null;
    target.rbSevenHypertensionUnknown = null;
    target.rgSevenHypertension = null;
    target.tvEightBloodFatOneHdlC = null;
    target.ivEightBloodFatOneHdlCYes = null;
    target.ivEightBloodFatOneHdlCUnknow = null;
    target.tvEightBloodFatTwoTgYes = null;
    target.ivEightBloodFatTwoTgYes = null;
    target.ivEightBloodFatTwoTgUnknow = null;
    target.rbNineBloodVesselYes = null;
    target.rbNineBloodVesselNo = null;
    target.rbNineBloodVesselUnknown = null;
    target.rgNineBloodVessel = null;
    target.rbTenFamilyDiseaseYes = null;
    target.rbTenFamilyDiseaseNo = null;
    target.rbTenFamilyDiseaseUnknown = null;
    target.rgTenFamilyDisease = null;
    target.rbElevenSexualSteroidDiabetesYes = null;
    target.rbElevenSexualSteroidDiabetesNo = null;
    target.rbElevenSexualSteroidDiabetesUnknown = null;
    target.rgElevenSexualSteroidDiabetes = null;
    target.rbTwelvePsychotropicDrugsYes = null;
    target.rbTwelvePsychotropicDrugsNo = null;
    target.rgTwelvePsychotropicDrugs = null;
    target.llThirteenGestationalDiabetesMellitus = null;
    target.rbThirteenGestationalDiabetesMellitusYes = null;
    target.rbThirteenGestationalDiabetesMellitusNo = null;
    target.rgThirteenGestationalDiabetesMellitus = null;
    target.llFourteenPolyovarianSyndrome = null;
    target.rbFourteenPolyovarianSyndromeYes = null;
    target.rbFourteenPolyovarianSyndromeNo = null;
    target.rgFourteenPolyovarianSyndrome = null;

    // Listeners are detached through the binding's own view references, because the activity's
    // fields are already null and titleBackView never had a field.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    tvOneAgeView.setOnClickListener(null);
    tvOneAgeView = null;
    tvThreeWcView.setOnClickListener(null);
    tvThreeWcView = null;
    ivFiveFastingBloodSugarYesView.setOnClickListener(null);
    ivFiveFastingBloodSugarYesView = null;
    ivFiveFastingBloodSugarNoView.setOnClickListener(null);
    ivFiveFastingBloodSugarNoView = null;
    ivSixLoadBloodSugarYesView.setOnClickListener(null);
    ivSixLoadBloodSugarYesView = null;
    ivSixLoadBloodSugarNoView.setOnClickListener(null);
    ivSixLoadBloodSugarNoView = null;
    ivEightBloodFatOneHdlCYesView.setOnClickListener(null);
    ivEightBloodFatOneHdlCYesView = null;
    ivEightBloodFatOneHdlCUnknowView.setOnClickListener(null);
    ivEightBloodFatOneHdlCUnknowView = null;
    ivEightBloodFatTwoTgYesView.setOnClickListener(null);
    ivEightBloodFatTwoTgYesView = null;
    ivEightBloodFatTwoTgUnknowView.setOnClickListener(null);
    ivEightBloodFatTwoTgUnknowView = null;
    // This is the last listener removed, matching the last one attached in the constructor. After
    // this step the binding holds no views.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
