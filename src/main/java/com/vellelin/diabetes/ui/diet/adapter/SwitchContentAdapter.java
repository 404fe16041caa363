/*
 * Binds one scored option inside a switch-dialog group, showing its name and score and marking the
 * selected option with a tinted background and main_color text.
 */
package com.vellelin.diabetes.ui.diet.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.ui.diet.entity.SwitchDialogItemBean;

public class SwitchContentAdapter extends BGARecyclerViewAdapter<SwitchDialogItemBean.ContentBean> {

    public SwitchContentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_switch_details_item_content);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SwitchDialogItemBean.ContentBean item) {
        helper.setText(R.id.tv_rv_switch_details_item_score_index, item.getName());
        helper.setText(R.id.tv_rv_switch_details_item_score, item.getScore());
        // Both branches set the background and both text colors because rows are recycled; without
        // the else branch, a reused row would keep the highlight of an earlier selected item.
        if (item.isSelect()) {
            // Selection is read from the bean on every bind, so a change to isSelect shows only
            // after the row is bound again.
            helper.getConvertView().setBackgroundResource(R.color.switch_dialog_select_bg);
            helper.getTextView(R.id.tv_rv_switch_details_item_score_index).setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            helper.getTextView(R.id.tv_rv_switch_details_item_score).setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            helper.getConvertView().setBackgroundResource(R.color.white);
            helper.getTextView(R.id.tv_rv_switch_details_item_score_index).setTextColor(ContextCompat.getColor(mContext, R.color.text_black_color));
            helper.getTextView(R.id.tv_rv_switch_details_item_score).setTextColor(ContextCompat.getColor(mContext, R.color.text_black_color));
        }
    }
}
