/*
 * Binds one child dish of a menu section into the same child-row layout that
 * HealthyDietSumItemAdapter uses, so both lists share view ids and look alike.
 */
package com.vellelin.diabetes.ui.diet.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.ui.diet.entity.UploadMenuBean;

public class MenuItemAdapter extends BGARecyclerViewAdapter<UploadMenuBean.ContentBean.ChildBean> {
    public MenuItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_healthy_diet_sum_child_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UploadMenuBean.ContentBean.ChildBean item) {

        helper.setText(R.id.tv_healthy_diet_sum_child_item_serial_number, (position + 1) + ".");
        // Here the name comes from the child's title field; the serial number is again position
        // plus one.
        helper.setText(R.id.tv_healthy_diet_sum_child_item_name, item.getTitle());
        helper.setText(R.id.tv_healthy_diet_sum_child_item_number, "×" + item.getNumber());
    }
}
