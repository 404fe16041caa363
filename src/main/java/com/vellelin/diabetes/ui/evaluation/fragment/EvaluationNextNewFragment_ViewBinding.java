/*
 * Binds the views of an evaluation-question layout to fields of EvaluationNextNewFragment with
 * ButterKnife and routes clicks on eight of them to the fragment's single onViewClicked handler.
 * The constructor looks up each required view in source, checks its type and stores it on the
 * fragment. It also keeps the clickable views in its own fields so their listeners can be removed
 * later. unbind reverses all of this: it nulls the fragment fields, detaches the listeners and
 * drops the stored views, and it works only once per binding.
 */
package com.vellelin.diabetes.ui.evaluation.fragment;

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

public class EvaluationNextNewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment from construction until unbind, which uses null here to detect a
     * second call.
     */
    private EvaluationNextNewFragment target;

    /**
     * These eight fields keep the clickable views only so that unbind can remove their listeners;
     * they are set once, in the constructor.
     */
    private View view2131230883;
    private View view2131230882;
    private View view2131230877;
    private View view2131230876;
    private View view2131230879;
    private View view2131231127;
    private View view2131231128;
    private View view2131230878;

    /**
     * source must contain every id below. A missing id or a view of the wrong type makes
     * findRequiredView or castView throw, so the layout and these bindings must be changed
     * together. Each description string names the field, and the method where there is one, for
     * that error message.
     */
    public EvaluationNextNewFragment_ViewBinding(final EvaluationNextNewFragment target, View source) {
        this.target = target;

        target.tvEvaNextNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_eva_next_new_title, "field 'tvEvaNextNewTitle'", TextView.class);
        target.tvEvaNextNewTip = Utils.findRequiredViewAsType(source, R.id.tv_eva_next_new_tip, "field 'tvEvaNextNewTip'", TextView.class);
        target.llEvaNextNewTip = Utils.findRequiredViewAsType(source, R.id.ll_eva_next_new_tip, "field 'llEvaNextNewTip'", LinearLayout.class);
        target.rbTypeOneYes = Utils.findRequiredViewAsType(source, R.id.rb_type_one_yes, "field 'rbTypeOneYes'", RadioButton.class);
        target.rbTypeOneNo = Utils.findRequiredViewAsType(source, R.id.rb_type_one_no, "field 'rbTypeOneNo'", RadioButton.class);
        target.rgTypeOne = Utils.findRequiredViewAsType(source, R.id.rg_type_one, "field 'rgTypeOne'", RadioGroup.class);
        target.rbTypeTwoYes = Utils.findRequiredViewAsType(source, R.id.rb_type_two_yes, "field 'rbTypeTwoYes'", RadioButton.class);
        target.rbTypeTwoNo = Utils.findRequiredViewAsType(source, R.id.rb_type_two_no, "field 'rbTypeTwoNo'", RadioButton.class);
        target.rbTypeTwoUnknown = Utils.findRequiredViewAsType(source, R.id.rb_type_two_unknown, "field 'rbTypeTwoUnknown'", RadioButton.class);
        target.rgTypeTwo = Utils.findRequiredViewAsType(source, R.id.rg_type_two, "field 'rgTypeTwo'", RadioGroup.class);
        target.tvFiveFastingBloodSugar = Utils.findRequiredViewAsType(source, R.id.tv_five_fasting_blood_sugar, "field 'tvFiveFastingBloodSugar'", TextView.class);
        // A view that is both a field and a click target is looked up once and then type-checked
        // with castView, so the same View instance gets the field value and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_five_fasting_blood_sugar_yes, "field 'ivFiveFastingBloodSugarYes' and method 'onViewClicked'");
        target.ivFiveFastingBloodSugarYes = Utils.castView(view, R.id.iv_five_fasting_blood_sugar_yes, "field 'ivFiveFastingBloodSugarYes'", ImageView.class);
        view2131230883 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a fast
        // double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view passes itself to the same onViewClicked, so the fragment
                // has to tell them apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        // Reusing the local view variable is fine because the previous view is already saved in
        // its own field.
        view = Utils.findRequiredView(source, R.id.iv_five_fasting_blood_sugar_no, "field 'ivFiveFastingBloodSugarNo' and method 'onViewClicked'");
        target.ivFiveFastingBloodSugarNo = Utils.castView(view, R.id.iv_five_fasting_blood_sugar_no, "field 'ivFiveFastingBloodSugarNo'", ImageView.class);
        view2131230882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTypeThree = Utils.findRequiredViewAsType(source, R.id.ll_type_three, "field 'llTypeThree'", LinearLayout.class);
        target.tvEightBloodFatOneHdlC = Utils.findRequiredViewAsType(source, R.id.tv_eight_blood_fat_one_hdl_c, "field 'tvEightBloodFatOneHdlC'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_eight_blood_fat_one_hdl_c_yes, "field 'ivEightBloodFatOneHdlCYes' and method 'onViewClicked'");
        target.ivEightBloodFatOneHdlCYes = Utils.castView(view, R.id.iv_eight_blood_fat_one_hdl_c_yes, "field 'ivEightBloodFatOneHdlCYes'", ImageView.class);
        view2131230877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eight_blood_fat_one_hdl_c_unknow, "field 'ivEightBloodFatOneHdlCUnknow' and method 'onViewClicked'");
        target.ivEightBloodFatOneHdlCUnknow = Utils.castView(view, R.id.iv_eight_blood_fat_one_hdl_c_unknow, "field 'ivEightBloodFatOneHdlCUnknow'", ImageView.class);
        view2131230876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvEightBloodFatTwoTgYes = Utils.findRequiredViewAsType(source, R.id.tv_eight_blood_fat_two_tg_yes, "field 'tvEightBloodFatTwoTgYes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_eight_blood_fat_two_tg_yes, "field 'ivEightBloodFatTwoTgYes' and method 'onViewClicked'");
        target.ivEightBloodFatTwoTgYes = Utils.castView(view, R.id.iv_eight_blood_fat_two_tg_yes, "field 'ivEightBloodFatTwoTgYes'", ImageView.class);
        view2131230879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTypeFour = Utils.findRequiredViewAsType(source, R.id.ll_type_four, "field 'llTypeFour'", LinearLayout.class);
        target.tvEvaNextNewProposal = Utils.findRequiredViewAsType(source, R.id.tv_eva_next_new_proposal, "field 'tvEvaNextNewProposal'", TextView.class);
        // The previous-question and next-question text views are clickable too and go through the
        // same shared handler.
        view = Utils.findRequiredView(source, R.id.tv_eva_next_new_last_question, "field 'tvEvaNextNewLastQuestion' and method 'onViewClicked'");
        target.tvEvaNextNewLastQuestion = Utils.castView(view, R.id.tv_eva_next_new_last_question, "field 'tvEvaNextNewLastQuestion'", TextView.class);
        view2131231127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eva_next_new_next_question, "field 'tvEvaNextNewNextQuestion' and method 'onViewClicked'");
        target.tvEvaNextNewNextQuestion = Utils.castView(view, R.id.tv_eva_next_new_next_question, "field 'tvEvaNextNewNextQuestion'", TextView.class);
        view2131231128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound after the navigation views; the order has no effect because each lookup is
        // independent.
        view = Utils.findRequiredView(source, R.id.iv_eight_blood_fat_two_tg_unknow, "field 'ivEightBloodFatTwoTgUnknow' and method 'onViewClicked'");
        target.ivEightBloodFatTwoTgUnknow = Utils.castView(view, R.id.iv_eight_blood_fat_two_tg_unknow, "field 'ivEightBloodFatTwoTgUnknow'", ImageView.class);
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a field only; this binding sets no click listener on it.
        target.tvSwitchConfirm = Utils.findRequiredViewAsType(source, R.id.tv_switch_confirm, "field 'tvSwitchConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulls the field before clearing anything, so a repeated unbind hits the check and throws
        // IllegalStateException instead of clearing twice.
        EvaluationNextNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no views, and any code that reads these fields after
        // unbind sees null.
        target.tvEvaNextNewTitle = null;
        target.tvEvaNextNewTip = null;
        target.llEvaNextNewTip = null;
        target.rbTypeOneYes = null;
        target.rbTypeOneNo = null;
        target.rgTypeOne = null;
        target.rbTypeTwoYes = null;
        target.rbTypeTwoNo = null;
        target.rbTypeTwoUnknown = null;
        target.rgTypeTwo = null;
        target.tvFiveFastingBloodSugar = null;
        target.ivFiveFastingBloodSugarYes = null;
        target.ivFiveFastingBloodSugarNo = null;
        target.llTypeThree = null;
        target.tvEightBloodFatOneHdlC = null;
        target.ivEightBloodFatOneHdlCYes = null;
        target.ivEightBloodFatOneHdlCUnknow = null;
        target.tvEightBloodFatTwoTgYes = null;
        target.ivEightBloodFatTwoTgYes = null;
        target.llTypeFour = null;
        target.tvEvaNextNewProposal = null;
        target.tvEvaNextNewLastQuestion = null;
        target.tvEvaNextNewNextQuestion = null;
        target.ivEightBloodFatTwoTgUnknow = null;
        target.tvSwitchConfirm = null;

        // Listeners are removed before the references are dropped; otherwise views that outlive
        // the binding would keep calling into the fragment.
        view2131230883.setOnClickListener(null);
        view2131230883 = null;
        view2131230882.setOnClickListener(null);
        view2131230882 = null;
        view2131230877.setOnClickListener(null);
        view2131230877 = null;
        view2131230876.setOnClickListener(null);
        view2131230876 = null;
        view2131230879.setOnClickListener(null);
        view2131230879 = null;
        view2131231127.setOnClickListener(null);
        view2131231127 = null;
        view2131231128.setOnClickListener(null);
        view2131231128 = null;
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
    }
}
