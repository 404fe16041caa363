/*
 * Binds each food item's name and count into a row and forwards taps on the row's minus and plus
 * icons to two callbacks held by the adapter. Each tap passes the row's position so the owner can
 * change that item's number.
 */
package com.vellelin.diabetes.ui.diet.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.ui.diet.entity.HealthyDietBean;

public class FoodAdapter extends BGARecyclerViewAdapter<HealthyDietBean.HealthyDietItemBean> {

    private FoodReduce foodReduce;
    private FoodAdd foodAdd;

    public void setFoodAdd(FoodAdd foodAdd) {
        this.foodAdd = foodAdd;
    }

    public void setFoodReduce(FoodReduce foodReduce) {
        this.foodReduce = foodReduce;
    }

    public interface FoodReduce {
        void onReduceListener(int position);
    }

    public interface FoodAdd {
        void onAddListener(int position);
    }

    public FoodAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_food_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HealthyDietBean.HealthyDietItemBean item) {
        helper.setText(R.id.tv_food_name, item.getName());
        helper.setText(R.id.tv_food_number, item.getNumber());

        ImageView ivFoodReduce = helper.getImageView(R.id.iv_food_number_reduce);
        ImageView ivFoodAdd = helper.getImageView(R.id.iv_food_number_plus);

        // Each lambda reads its callback field when the icon is tapped, not when the row is bound,
        // so setFoodReduce and setFoodAdd still take effect after rows are shown; the position is
        // the one captured when this row was last bound.
        ivFoodReduce.setOnClickListener(v -> foodReduce.onReduceListener(position));
        ivFoodAdd.setOnClickListener(v -> foodAdd.onAddListener(position));
    }
}
