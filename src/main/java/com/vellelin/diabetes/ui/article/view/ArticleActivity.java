/*
 * Lists articles of one category chosen by the launching intent, with pull-to-refresh and paged
 * load-more. init maps the KEY_TYPE extra to a screen title and to typeName, the category string
 * sent with every request. It then sets up the adapter and the refresh listener, and autoRefresh
 * fires the first fetch. Both refresh and load-more call the presenter's getArticle with the
 * current page and a fixed page size of 10. The shared page and isLoadMore fields decide, when the
 * presenter answers through getArticleSuccess or getArticleFail, whether results replace or extend
 * the list and whether page is rolled back.
 */
package com.vellelin.diabetes.ui.article.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.ui.article.contract.IArticleContract;
import com.vellelin.diabetes.ui.article.presenter.ArticlePresenter;
import com.vellelin.diabetes.ui.login.adapter.HomeNoteAdapter;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ArticleActivity extends BaseMvpActivity<IArticleContract.View, IArticleContract.Presenter> implements IArticleContract.View {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.m_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Raw KEY_TYPE extra; null when the intent carries none.
     */
    private String type;
    /**
     * Category string sent to the presenter. It stays null if the type is missing or matches no
     * case below, and requests still go out with that null.
     */
    private String typeName;

    /**
     * Intent extra key; callers put one of the TYPE_ values under it.
     */
    public static final String KEY_TYPE = "keyType";
    public static final String TYPE_SCIENCE = "Science";
    public static final String TYPE_STATUTE = "Statute";
    public static final String TYPE_OFFLINE_ACTIVITIES = "offlineActivities";
    public static final String TYPE_PAY = "pay";
    /**
     * Zero-based index of the last requested page.
     */
    private int page = 0;
    /**
     * True while the pending request is a load-more, so the callbacks know to append and to undo
     * the page bump on failure.
     */
    private boolean isLoadMore = false;

    private HomeNoteAdapter homeNoteAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        // This must run before initRefresh, because autoRefresh requests at once with typeName.
        type = getIntent().getStringExtra(KEY_TYPE);
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case TYPE_SCIENCE:
                    titleName.setText("科普文章");
                    typeName = "科普文章管理";
                    break;
                case TYPE_STATUTE:
                    titleName.setText("政策法规");
                    typeName = "政策法规";
                    break;
                case TYPE_OFFLINE_ACTIVITIES:
                    titleName.setText("线下活动");
                    typeName = "活动管理";
                    break;
                case TYPE_PAY:
                    titleName.setText("支付协议");
                    typeName = "支付协议";
                    break;
                default:
                    break;
            }
        }
        initList();
        initRv();
        initRefresh();
    }

    private void initRefresh() {
        // The listener is set before autoRefresh so that the automatic refresh reaches onRefresh
        // and issues the first request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                // page is bumped before the request and getArticleFail steps it back. For example,
                // page 2 becomes 3, and a failure returns it to 2, so the next pull asks for page
                // 3 again.
                page++;
                isLoadMore = true;
                mPresenter.getArticle(page + "", "10", typeName);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                // Refresh always restarts at page 0 and clears isLoadMore so the response replaces
                // the list.
                page = 0;
                isLoadMore = false;
                mPresenter.getArticle(page + "", "10", typeName);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void initRv() {
        homeNoteAdapter = new HomeNoteAdapter(mRecycler);
        mRecycler.setAdapter(homeNoteAdapter);
        // position indexes the adapter's current data, which holds refreshed and appended items in
        // order, so the id sent is the clicked article's newsId.
        homeNoteAdapter.setOnRVItemClickListener((group, view, position) -> {
            Intent intent = new Intent(mActivity, ArticleDetailsActivity.class);
            intent.putExtra(ArticleDetailsActivity.KEY_ARTICLE_ID, homeNoteAdapter.getData().get(position).getNewsId());
            startActivity(intent);
        });
    }

    private void initList() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_article;
    }

    @Override
    public IArticleContract.Presenter createPresenter() {
        return new ArticlePresenter();
    }

    @Override
    public IArticleContract.View createView() {
        return this;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void getArticleSuccess(List<ArticleBean> beanList, int total) {
        if (isLoadMore) {
            // The total passed in acts as the last page. For example, if it is 3, the response to
            // the request for page 3 closes load-more.
            if (this.page >= total) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            // Load-more appends items one at a time after the existing ones; an empty list only
            // closes the footer.
            for (ArticleBean bean : beanList) {
                homeNoteAdapter.addLastItem(bean);
            }
        } else {
            refreshLayout.finishRefresh();
            // Refresh replaces all items, so an empty response empties the list.
            homeNoteAdapter.setData(beanList);
        }
    }

    @Override
    public void getArticleDetails(ArticleBean articleBean) {

    }

    @Override
    public void getArticleFail() {
        // Closes whichever animation the failed request started and leaves the list untouched.
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            if (page > 0) {
                page--;
            }
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
