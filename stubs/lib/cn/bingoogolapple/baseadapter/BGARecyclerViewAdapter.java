/*
 * Stand-in for the BGA base adapter library (not served by any registry): only the members this
 * app calls.
 */
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of models: every row inflates the same layout, and the
 * subclass fills it in {@link #fillData}. The list given to {@link #setData} is kept as is (not
 * copied), so changes made to it show after notifyDataSetChanged.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.ItemHolder> {
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    private final int mItemLayoutId;
    private List<M> mData = new ArrayList<>();
    private BGAOnRVItemClickListener mOnRVItemClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<M>() : data;
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return mData;
    }

    public void addLastItem(M model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        final ItemHolder holder = new ItemHolder(itemView);
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        fillData(holder.helper, position, mData.get(position));
    }

    /** The view holder of one row; it carries the row's {@link BGAViewHolderHelper}. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        ItemHolder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }
}
