/*
 * Profile step that lets the user pick one of two sex icons and then go on. onViewClicked swaps
 * the selected and unselected images and records the choice as text, which the host reads through
 * getSex. On the confirm tap it moves InfoActivity's pager to page 1.
 */
package com.vellelin.diabetes.ui.info.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseFragment;
import com.vellelin.diabetes.ui.info.view.InfoActivity;

public class SexFragment extends BaseFragment {

    ImageView ivSexMan;
    ImageView ivSexWoman;
    TextView tvSelectSex;

    /**
     * Defaults to the male value, so getSex has an answer even if neither icon is tapped.
     */
    private String selectSex = "男";

    @Override
    protected void managerArguments() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.frg_sex;
    }

    @Override
    public void initView() {

    }

    public String getSex() {
        return selectSex;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sex_man:
                ivSexMan.setImageResource(R.mipmap.sex_man_select_icon);
                ivSexWoman.setImageResource(R.mipmap.sex_woman_no_select_icon);
                selectSex = "男";
                break;
            case R.id.iv_sex_woman:
                ivSexMan.setImageResource(R.mipmap.sex_man_no_select_icon);
                ivSexWoman.setImageResource(R.mipmap.sex_woman_select_icon);
                selectSex = "女";
                break;
            case R.id.tv_select_sex:
                ((InfoActivity) getActivity()).nvpInfoContent.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
