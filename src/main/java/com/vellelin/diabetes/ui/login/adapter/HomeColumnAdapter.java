/*
 * Binds a list of ColumnBean items to rows from rv_home_column_item, one icon and title per row.
 */
package com.vellelin.diabetes.ui.login.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.ui.login.entity.ColumnBean;

public class HomeColumnAdapter extends BGARecyclerViewAdapter<ColumnBean> {

    public HomeColumnAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_home_column_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, ColumnBean model) {
        // setImageResource takes a resource id, so getImg must return a drawable id, not a URL.
        viewHolderHelper.setImageResource(R.id.home_column_item_icon, model.getImg());
        viewHolderHelper.setText(R.id.home_column_item_title, model.getTitle());
    }
}
