/*
 * Shows one article's HTML body in a WebView along with its title, date and read count. init picks
 * the source from intent extras. With no type, it asks the presenter for the article by
 * KEY_ARTICLE_ID, and the answer arrives in getArticleDetails. With type pay, it requests page 0
 * of the 支付协议 category, shows the first item through getArticleSuccess and hides the header
 * fields. Both callbacks hand the contents to initWebView, which configures the view and loads the
 * markup.
 */
package com.vellelin.diabetes.ui.article.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.ui.article.contract.IArticleContract;
import com.vellelin.diabetes.ui.article.presenter.ArticlePresenter;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;

import java.util.List;

public class ArticleDetailsActivity extends BaseMvpActivity<IArticleContract.View, IArticleContract.Presenter> implements IArticleContract.View {
    public static final String KEY_ARTICLE_ID = "articleId";
    public static final String KEY_TYPE = "type";
    public static final String TYPE_PAY = "pay";

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.science_details_title_tv)
    TextView scienceDetailsTitleTv;
    @BindView(R.id.science_details_date_tv)
    TextView scienceDetailsDateTv;
    @BindView(R.id.science_details_type)
    TextView scienceDetailsType;
    @BindView(R.id.science_details_wv)
    WebView scienceDetailsWv;
    @BindView(R.id.progress)
    ProgressBar progress;
    private String articleId;
    private String type;

    @Override
    public void init(Bundle savedInstanceState) {
        articleId = getIntent().getStringExtra(KEY_ARTICLE_ID);
        type = getIntent().getStringExtra(KEY_TYPE);
        // Any non-empty type other than pay matches no branch, so no request is made and the page
        // stays blank.
        if (TextUtils.isEmpty(type)) {
            mPresenter.getArticleDetails(articleId);
        } else {
            if (TYPE_PAY.equals(type)) {
                titleName.setText("服务说明");
                // getArticleSuccess still fills in the header texts, but these views are hidden.
                mPresenter.getArticle("0", "10", "支付协议");
                scienceDetailsTitleTv.setVisibility(View.GONE);
                scienceDetailsDateTv.setVisibility(View.GONE);
                scienceDetailsType.setVisibility(View.GONE);
            }
        }
    }

    private void initWebView(String contents) {
        scienceDetailsWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        scienceDetailsWv.getSettings().setLoadWithOverviewMode(true);
        //设置是否显示水平滚动条
        scienceDetailsWv.setHorizontalScrollBarEnabled(false);
        //设置是否显示垂直滚动条
        scienceDetailsWv.setVerticalScrollBarEnabled(false);
        //设置WebView是否能支持缩放
        scienceDetailsWv.getSettings().setSupportZoom(true);
        //设置WebView是否可以由手势来操作缩放
        scienceDetailsWv.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays enabled through the built-in controls; only the on-screen zoom buttons
        // are hidden.
        scienceDetailsWv.getSettings().setDisplayZoomControls(false);
        // JavaScript inside the article markup is allowed to run.
        scienceDetailsWv.getSettings().setJavaScriptEnabled(true);
        scienceDetailsWv.getSettings().setDefaultTextEncodingName("UTF-8");
        // Once the bar is hidden at 100 it is never made visible again, so a later load through
        // this method shows no progress.
        scienceDetailsWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress是0-100之间的数字
                if (newProgress == 100) {
                    //当网页加载完成时，将progressBar的状态设置为隐藏
                    //否则恢复可进度状态
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setProgress(newProgress);
                }
            }
        });
        // The style prefix caps each image at the view's width and keeps its aspect ratio.
        scienceDetailsWv.loadDataWithBaseURL(null, "<style>img{max-width:100%;height:auto;}</style>" + contents, "text/html", "UTF-8", null);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_article_details;
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public IArticleContract.Presenter createPresenter() {
        return new ArticlePresenter();
    }

    @Override
    public IArticleContract.View createView() {
        return this;
    }

    @Override
    public void getArticleSuccess(List<ArticleBean> beanList, int total) {
        // Only the first item is shown and total is ignored. An empty list or a null first item
        // leaves the screen unchanged.
        if (beanList.size() > 0) {
            ArticleBean bean = beanList.get(0);
            if (bean != null) {
                initWebView(bean.getContents());
                scienceDetailsTitleTv.setText(bean.getTitle());
                scienceDetailsDateTv.setText(bean.getCreatedDate());
                // The read count goes through %s, so it is printed in its string form whatever its
                // type.
                scienceDetailsType.setText(String.format("阅读量%s", bean.getReadCount()));
            }
        }
    }

    @Override
    public void getArticleDetails(ArticleBean articleBean) {
        // A null article leaves the page blank.
        if (articleBean != null) {
            initWebView(articleBean.getContents());
            scienceDetailsTitleTv.setText(articleBean.getTitle());
            scienceDetailsDateTv.setText(articleBean.getCreatedDate());
            scienceDetailsType.setText(String.format("阅读量%s", articleBean.getReadCount()));
        }
    }

    @Override
    public void getArticleFail() {

    }
}
