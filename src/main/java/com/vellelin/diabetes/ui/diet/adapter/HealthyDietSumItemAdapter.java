/*
 * Binds one food line of an expanded summary row: its one-based serial number, its name and a
 * ×-prefixed count.
 */
package com.vellelin.diabetes.ui.diet.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.ui.diet.entity.HealthyDietBean;

/**
 * 饮食保存列表二级界面
 */
public class HealthyDietSumItemAdapter extends BGARecyclerViewAdapter<HealthyDietBean.HealthyDietItemBean> {

    public HealthyDietSumItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_healthy_diet_sum_child_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HealthyDietBean.HealthyDietItemBean item) {
        // Positions start at zero, so the first row shows "1." and the fifth shows "5.".
        helper.setText(R.id.tv_healthy_diet_sum_child_item_serial_number, (position + 1) + ".");
        helper.setText(R.id.tv_healthy_diet_sum_child_item_name, item.getName());
        // A number of 2 appears as "×2".
        helper.setText(R.id.tv_healthy_diet_sum_child_item_number, "×" + item.getNumber());
    }
}
