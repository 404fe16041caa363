/*
 * Shows the groups of a switch dialog, each with a title and an inner list of scored options drawn
 * by SwitchContentAdapter.
 */
package com.vellelin.diabetes.ui.diet.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.ui.diet.entity.SwitchDialogItemBean;

public class SwitchItemAdapter extends BGARecyclerViewAdapter<SwitchDialogItemBean> {
    public SwitchItemAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.rv_switch_details_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SwitchDialogItemBean item) {
        helper.setText(R.id.tv_rv_switch_details_item_title,item.getTitle());

        RecyclerView recyclerView = helper.getView(R.id.rv_item_content);
        // Each bind builds a new inner adapter and layout manager and turns off nested scrolling
        // so the inner list moves with the outer one; no spacing divider is added here.
        SwitchContentAdapter adapter = new SwitchContentAdapter(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setData(item.getContentBeans());
    }
}
