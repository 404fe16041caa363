/*
 * Renders one summary row per diet entry: its title, a total-over-maximum tally and, when the
 * entry has foods, an inner list drawn by HealthyDietSumItemAdapter plus a modify button. Taps on
 * that button go to the Modify callback with the row position. An empty entry collapses to a
 * right-pointing arrow, with the list, button and separator line hidden.
 */
package com.vellelin.diabetes.ui.diet.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.ui.diet.entity.HealthyDietBean;

import java.util.List;

public class HealthyDietSumAdapter extends BGARecyclerViewAdapter<HealthyDietBean> {


    /**
     * Read inside the click lambda at tap time, so it must be set before the user taps modify.
     */
    public Modify modify;

    public void setModify(Modify modify) {
        this.modify = modify;
    }

    public interface Modify {
        void modifyListener(int position);
    }

    public HealthyDietSumAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_healthy_diet_sum_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HealthyDietBean item) {
        TextView tvModify = helper.getTextView(R.id.tv_modify);
        helper.setText(R.id.tv_name, item.getTitle());
        List<HealthyDietBean.HealthyDietItemBean> menu = item.getMenu();
        // Only a non-null, empty menu collapses the row; a null menu falls into the expanded
        // branch and hands null to the inner adapter.
        if (menu != null && menu.size() <= 0) {
            /**
             * 设置三角和下拉列表隐藏
             */
            helper.setImageResource(R.id.iv_right_array, R.mipmap.personal_right_return_icon);
            helper.setVisibility(R.id.rv_healthy_sum_item, View.GONE);
            helper.setVisibility(R.id.tv_modify, View.GONE);
            helper.setVisibility(R.id.v_select_line, View.GONE);
        } else {

            /**
             * 设置三角和下拉列表显示
             */
            helper.setImageResource(R.id.iv_right_array, R.mipmap.array_down);
            helper.setVisibility(R.id.rv_healthy_sum_item, View.VISIBLE);
            helper.setVisibility(R.id.tv_modify, View.VISIBLE);
            helper.setVisibility(R.id.v_select_line, View.VISIBLE);
            RecyclerView recyclerViewItem = helper.getView(R.id.rv_healthy_sum_item);
            HealthyDietSumItemAdapter healthyDietSumItemAdapter = new HealthyDietSumItemAdapter(recyclerViewItem);
            recyclerViewItem.setNestedScrollingEnabled(false);
            recyclerViewItem.setLayoutManager(new LinearLayoutManager(mContext));
            // A reused row has its divider already.
            if (recyclerViewItem.getItemDecorationCount() == 0)
                recyclerViewItem.addItemDecoration(BGADivider.newShapeDivider().setColor(ContextCompat.getColor(mContext, R.color.transparent), false).setSizeDp(10));
            recyclerViewItem.setAdapter(healthyDietSumItemAdapter);

            healthyDietSumItemAdapter.setData(item.getMenu());
        }
        // Attached in both branches, though the button is visible only when the row is expanded.
        tvModify.setOnClickListener(view -> modify.modifyListener(position));
        // Shows the total in main_color, then the maximum parsed as a double, inside full-width
        // parentheses: a total of 1200 and a maxTotal of "1800" read as （1200/1800.0）. getMaxTotal
        // must return text that Double.parseDouble accepts, or binding throws
        // NumberFormatException.
        helper.getTextView(R.id.tv_sum_number).setText(Html.fromHtml("（<font color=" + ContextCompat.getColor(mContext, R.color.main_color) + ">" + item.getTotal() + "</font>/" + Double.parseDouble(item.getMaxTotal()) + "）"));
    }
}
