/*
 * Binds the views of an evaluation screen to fields on an EvaluationActivity and sends clicks from
 * ten views to its single onViewClicked handler. The constructor looks up each view by resource id
 * under a source view and casts it where an activity field receives it. For each click target it
 * keeps the view in a private field and attaches a debouncing listener. unbind reverses this: it
 * nulls the activity's fields and detaches every listener, and it may succeed only once per
 * binding.
 */
package com.vellelin.diabetes.ui.evaluation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the guard for unbind: it is non-null from construction until the first unbind, and
   * null afterwards.
   */
  private EvaluationActivity target;

  /**
   * The click targets are held here, apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View ageClickView;
  private View sexClickView;
  private View weightClickView;
  private View heightClickView;
  private View systolicClickView;
  private View diastolicClickView;
  private View waistClickView;
  private View diabetesClickView;
  private View titleBackClickView;
  private View btnClickView;

  public EvaluationActivity_ViewBinding(EvaluationActivity activity) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // description is used only in that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Fetches the view once as a plain View and then casts it, so the same instance serves as both
    // the field value and the click target.
    view = Utils.findRequiredView(source, R.id.tv_evaluation_age, "field 'tvEvaluationAge' and method 'onViewClicked'");
    target.tvEvaluationAge = Utils.castView(view, R.id.tv_evaluation_age, "field 'tvEvaluationAge'", TextView.class);
    ageClickView = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one has
    // finished, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards the clicked view to the same method, so onViewClicked must tell
        // the sources apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_sex, "field 'tvEvaluationSex' and method 'onViewClicked'");
    target.tvEvaluationSex = Utils.castView(view, R.id.tv_evaluation_sex, "field 'tvEvaluationSex'", TextView.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_weight, "field 'tvEvaluationWeight' and method 'onViewClicked'");
    target.tvEvaluationWeight = Utils.castView(view, R.id.tv_evaluation_weight, "field 'tvEvaluationWeight'", TextView.class);
    weightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_height, "field 'tvEvaluationHeight' and method 'onViewClicked'");
    target.tvEvaluationHeight = Utils.castView(view, R.id.tv_evaluation_height, "field 'tvEvaluationHeight'", TextView.class);
    heightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_systolic_pressure, "field 'tvEvaluationSystolicPressure' and method 'onViewClicked'");
    target.tvEvaluationSystolicPressure = Utils.castView(view, R.id.tv_evaluation_systolic_pressure, "field 'tvEvaluationSystolicPressure'", TextView.class);
    systolicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_diastolic_pressure, "field 'tvEvaluationDiastolicPressure' and method 'onViewClicked'");
    target.tvEvaluationDiastolicPressure = Utils.castView(view, R.id.tv_evaluation_diastolic_pressure, "field 'tvEvaluationDiastolicPressure'", TextView.class);
    diastolicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_waist, "field 'tvEvaluationWaist' and method 'onViewClicked'");
    target.tvEvaluationWaist = Utils.castView(view, R.id.tv_evaluation_waist, "field 'tvEvaluationWaist'", TextView.class);
    waistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_diabetes, "field 'tvEvaluationDiabetes' and method 'onViewClicked'");
    target.tvEvaluationDiabetes = Utils.castView(view, R.id.tv_evaluation_diabetes, "field 'tvEvaluationDiabetes'", TextView.class);
    diabetesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // titleRight is bound as a field only and gets no click listener, unlike titleBack.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    // This view is only a click target; no activity field receives it, so btnClickView holds the
    // only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.tv_evaluation_btn, "method 'onViewClicked'");
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so the guard is already in effect even if a later
    // step throws.
    this.target = null;

    // Nulling these fields removes the activity's references to its views, so the view tree is not
    // kept alive through the activity after unbinding.
    target.titleName = null;
    target.tvEvaluationAge = null;
    target.tvEvaluationSex = null;
    target.tvEvaluationWeight = null;
    target.tvEvaluationHeight = null;
    target.tvEvaluationSystolicPressure = null;
    target.tvEvaluationDiastolicPressure = null;
    target.tvEvaluationWaist = null;
    target.tvEvaluationDiabetes = null;
    target.titleBack = null;
    target.titleRight = null;

    // Each anonymous listener captured target, so removing the listeners breaks the link from
    // these views back to the activity.
    ageClickView.setOnClickListener(null);
    ageClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    weightClickView.setOnClickListener(null);
    weightClickView = null;
    heightClickView.setOnClickListener(null);
    heightClickView = null;
    systolicClickView.setOnClickListener(null);
    systolicClickView = null;
    diastolicClickView.setOnClickListener(null);
    diastolicClickView = null;
    waistClickView.setOnClickListener(null);
    waistClickView = null;
    diabetesClickView.setOnClickListener(null);
    diabetesClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
