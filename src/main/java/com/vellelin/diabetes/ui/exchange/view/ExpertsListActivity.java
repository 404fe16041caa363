/*
 * Shows a paged expert list in a RecyclerView with pull-to-refresh and load-more. A refresh resets
 * page to 0 and replaces the adapter data; a load-more advances page and appends. isLoadMore tells
 * the shared success and error callbacks which kind of request is pending. autoRefresh at the end
 * of setup triggers the first load.
 */
package com.vellelin.diabetes.ui.exchange.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.ui.exchange.adapter.ExpertsListAdapter;
import com.vellelin.diabetes.ui.exchange.contract.IExpertsListContract;
import com.vellelin.diabetes.ui.exchange.entity.ExpertsListBean;
import com.vellelin.diabetes.ui.exchange.presenter.ExpertsListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ExpertsListActivity extends BaseMvpActivity<IExpertsListContract.View, IExpertsListContract.Presenter> implements IExpertsListContract.View {

    ImageView titleBack;
    TextView titleName;
    TextView titleRight;
    ImageView titleRightIv;
    RecyclerView mRecycler;
    SmartRefreshLayout refreshLayout;

    private ExpertsListAdapter listAdapter;


    /**
     * Zero-based index of the last page requested. After a failed load-more, errorDialog steps it
     * back.
     */
    private int page = 0;
    private boolean isLoadMore = false;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("专家");

        initRv();
        initRefresh();
    }

    private void initRv() {
        listAdapter = new ExpertsListAdapter(mRecycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecycler.setAdapter(listAdapter);
    }


    private void initRefresh() {


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = true;
                // The page is advanced before the request. errorDialog steps it back when a
                // load-more fails.
                page++;
                isLoadMore = true;
                mPresenter.getExpertsList(page+"","10");

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 0;
                isLoadMore = false;
                mPresenter.getExpertsList(page+"","10");
            }
        });
        // autoRefresh runs onRefresh, so page 0 loads without any gesture from the user.
        refreshLayout.autoRefresh();
    }

    @Override
    public IExpertsListContract.View createView() {
        return this;
    }

    @Override
    public IExpertsListContract.Presenter createPresenter() {
        return new ExpertsListPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.acivity_experts_list;
    }

    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void getExpertsListSuc(List<ExpertsListBean> list,int total) {
        // Load-more compares page with total: for example, page 3 with total 3 shows no more data,
        // while total 5 allows further loads. New items are appended one at a time.
        if(isLoadMore){
            if(page>=total){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
            for (ExpertsListBean bean: list) {
                listAdapter.addLastItem(bean);
            }
        }else{
            refreshLayout.finishRefresh();
            // A refresh replaces the whole list with page 0.
            listAdapter.setData(list);
        }
    }

    @Override
    public void errorDialog(Throwable e) {
        super.errorDialog(e);
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            // The guard keeps page from going below zero. For example, a failed load of page 2
            // sets page back to 1, so the next load-more asks for page 2 again.
            if (page > 0) --page;
        } else {
            refreshLayout.finishRefresh();
        }
    }

}
