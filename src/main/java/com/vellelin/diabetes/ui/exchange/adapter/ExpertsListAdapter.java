/*
 * Binds one expert to each RecyclerView row: the adapter uses the rv_experts_list_item layout, and
 * fillData copies the bean's doctor image URL, name and remark into that row's views.
 */
package com.vellelin.diabetes.ui.exchange.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.manager.GlideManager;
import com.vellelin.diabetes.ui.exchange.entity.ExpertsListBean;

public class ExpertsListAdapter extends BGARecyclerViewAdapter<ExpertsListBean> {
    public ExpertsListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_experts_list_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ExpertsListBean model) {
        // The head ImageView is fetched through the helper so GlideManager.loadImage1_1 can be
        // given it with the context and URL, while the two text views are set by id.
        ImageView ivExpertsHead=helper.getImageView(R.id.iv_experts_head);
        GlideManager.loadImage1_1(mContext,model.getDoctorImageurl(),ivExpertsHead);
        helper.setText(R.id.tv_experts_name,model.getDoctorName());
        helper.setText(R.id.tv_experts_details,model.getDoctorRemark());
    }
}
