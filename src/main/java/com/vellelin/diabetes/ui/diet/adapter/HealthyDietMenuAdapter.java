/*
 * Shows a list of menu sections, each with a title and an inner list of its child dishes drawn by
 * MenuItemAdapter, so the screen is a two-level list whose inner part is rebuilt on every bind.
 */
package com.vellelin.diabetes.ui.diet.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.ui.diet.entity.UploadMenuBean;

public class HealthyDietMenuAdapter extends BGARecyclerViewAdapter<UploadMenuBean.ContentBean> {
    public HealthyDietMenuAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_healthy_diet_menu_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UploadMenuBean.ContentBean item) {
        helper.setText(R.id.tv_healthy_diet_menu_title, item.getTitle());

        RecyclerView itemRecyclerView = helper.getView(R.id.rv_healthy_diet_menu_item_list);
        // A fresh inner adapter and layout manager replace whatever a recycled row held, so the
        // inner list only ever shows this section's children.
        MenuItemAdapter menuItemAdapter = new MenuItemAdapter(itemRecyclerView);
        // With nested scrolling off, the inner list does not scroll by itself and moves with the
        // outer list.
        itemRecyclerView.setNestedScrollingEnabled(false);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The transparent 10dp divider only adds spacing between child rows. A reused row has it
        // already.
        if (itemRecyclerView.getItemDecorationCount() == 0)
            itemRecyclerView.addItemDecoration(BGADivider.newShapeDivider().setColor(ContextCompat.getColor(mContext, R.color.transparent), false).setSizeDp(10));
        itemRecyclerView.setAdapter(menuItemAdapter);

        menuItemAdapter.setData(item.getChild());
    }
}
