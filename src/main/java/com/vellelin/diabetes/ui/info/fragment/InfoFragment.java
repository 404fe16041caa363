/*
 * One step of a profile form that asks for age, height or weight on a ruler, chosen by the type
 * string that newInstance stores in the arguments and managerArguments reads back. initView uses
 * that type to set the title, ruler, unit, starting label and icon. It also hooks the ruler so
 * that each change rewrites the value label. The hosting InfoActivity reads the chosen number
 * through getSelectValue, and the confirm tap either moves its pager on or, on the weight step,
 * asks it to submit.
 */
package com.vellelin.diabetes.ui.info.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseFragment;
import com.vellelin.diabetes.ui.info.view.InfoActivity;
import com.vellelin.diabetes.widget.RulerView;

public class InfoFragment extends BaseFragment {
    private static final String KEY_TYPE = "keyType";
    public static final String TYPE_AGE = "age";
    public static final String TYPE_HEIGHT = "height";
    public static final String TYPE_WEIGHT = "weight";

    TextView tvInfoTitle;
    TextView tvSelectValue;
    TextView tvCompany;
    RulerView rulerView;
    TextView tvSelectInfo;
    ImageView ivIcon;

    /**
     * Stays null when managerArguments finds no bundle; initView then leaves every view as the
     * layout defines it.
     */
    private String type;
    private InfoActivity activity;

    @Override
    protected void managerArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.type = bundle.getString(KEY_TYPE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frg_info;
    }

    /**
     * Returns the label text, not a number. Each listener writes the whole number, in the same form
     * as the initial "47", "175" or "165".
     */
    public String getSelectValue() {
        return tvSelectValue.getText().toString();
    }

    @Override
    public void initView() {
        // The cast is unchecked, so the fragment must be hosted by InfoActivity or this throws
        // ClassCastException.
        activity = (InfoActivity) getActivity();
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case TYPE_AGE:
                    tvInfoTitle.setText("你的年龄?");
                    rulerView.setValue(47, 20, 74, 1);
                    // The ruler reports a float and the cast truncates it, so 31.9 shows as 31.
                    rulerView.setOnValueChangeListener(value -> tvSelectValue.setText(String.valueOf((int)value)));
                    tvCompany.setText("岁");
                    // Set here so getSelectValue has a value before the ruler has reported any
                    // change.
                    tvSelectValue.setText("47");
                    ivIcon.setImageResource(R.mipmap.age_icon);
                    break;
                case TYPE_HEIGHT:
                    tvInfoTitle.setText("你的身高?");
                    rulerView.setValue(175, 100, 250f, 1f);
                    rulerView.setOnValueChangeListener(value -> tvSelectValue.setText(String.valueOf((int)value)));
                    tvCompany.setText("cm");
                    tvSelectValue.setText("175");
                    ivIcon.setImageResource(R.mipmap.height_icon);
                    break;
                case TYPE_WEIGHT:
                    tvInfoTitle.setText("你的体重?");
                    rulerView.setValue(165f, 30f, 300f, 1f);
                    rulerView.setOnValueChangeListener(value -> tvSelectValue.setText(String.valueOf((int)value)));
                    tvCompany.setText("kg");
                    // Only the last step relabels its button, because onViewClicked submits here
                    // instead of paging.
                    tvSelectInfo.setText("确定");
                    tvSelectValue.setText("165");
                    ivIcon.setImageResource(R.mipmap.weight_icon);
                    break;
            }
        }
    }

    /**
     * This is the only shown way to pass the step type, and it must be one of the TYPE_ constants
     * for initView and onViewClicked to act.
     */
    public static InfoFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on a tap of tv_select_info: age moves the host pager to page 2, height to page 3, and
     * weight calls postInfo. Nothing happens before initView has stored the activity.
     */
    public void onViewClicked() {
        if (activity != null) {
            switch (type) {
                case TYPE_AGE:
                    activity.nvpInfoContent.setCurrentItem(2);
                    break;
                case TYPE_HEIGHT:
                    activity.nvpInfoContent.setCurrentItem(3);
                    break;
                case TYPE_WEIGHT:
                    activity.postInfo();
                    break;
            }
        }

    }
}
