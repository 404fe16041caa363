/*
 * Binds ArticleBean items to rows from rv_home_note_item. Each row shows an image loaded through
 * GlideManager at a 4:3 shape, a title and a read-count label, and every row except the last shows
 * a divider.
 */
package com.vellelin.diabetes.ui.login.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.manager.GlideManager;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;

public class HomeNoteAdapter extends BGARecyclerViewAdapter<ArticleBean> {

    public HomeNoteAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.rv_home_note_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArticleBean model) {
        // Both branches are needed because rows are recycled. With 3 items, position 2 hides the
        // divider, and a recycled row bound again at position 0 must show it.
        if (position == getData().size() - 1) {
            helper.setVisibility(R.id.v_rv_home_note_item, View.GONE);
        } else {
            helper.setVisibility(R.id.v_rv_home_note_item, View.VISIBLE);
        }
        GlideManager.loadImage4_3(mContext, model.getImageUrl(), helper.getImageView(R.id.riv_rv_home_note_item_icon));
        helper.setText(R.id.tv_rv_home_note_item_title, model.getTitle());
        // The read count is inserted with %s, so a null count shows as "null".
        helper.setText(R.id.tv_rv_home_note_item_reading_volume, String.format("阅读量%s", model.getReadCount()));
    }
}
