/*
 * Shows the health-education screen. On start it asks the presenter for the first page of up to
 * ten articles named 健康教育 (health education), and when they arrive it renders the first article's
 * HTML body in a WebView with a progress bar. Separately, it builds a label line from the stored
 * user's record by joining each top-level and child label name, and shows the label views only
 * when that line is non-empty. Tapping the banner image opens the healthy diet screen, and the
 * title back button goes back through the swipe-back helper.
 */
package com.vellelin.diabetes.ui.health.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.diet.view.HealthyDietActivity;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;
import com.vellelin.diabetes.ui.health.contract.IHealthEducationContract;
import com.vellelin.diabetes.ui.health.presenter.HealthEducationPresenter;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;
import com.vellelin.diabetes.utils.UserInfoUtils;

import java.util.List;

public class HealthEducationActivity extends BaseMvpActivity<IHealthEducationContract.View, IHealthEducationContract.Presenter>
        implements IHealthEducationContract.View {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.iv_health_education)
    ImageView ivHealthEducation;
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Accumulates the joined label text; it must be created before splicingLabel runs, because
     * that method appends to it.
     */
    private StringBuilder labelBuilder;
    /**
     * User record holding the labels; it stays null when no user info is stored, which leaves the
     * label line empty.
     */
    private ReceiveBean receiveBean;

    @Override
    public IHealthEducationContract.Presenter createPresenter() {
        return new HealthEducationPresenter();
    }

    @Override
    public IHealthEducationContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_health_education;
    }

    @Override
    public void init(Bundle bundle) {

        titleName.setText("健康教育");
        // Requests page "0" with limit "10"; the articles arrive later on the main thread through
        // getArticleSuccess.
        mPresenter.getArticle("0", "10", "健康教育");
        if (UserInfoUtils.getUserInfo(mActivity) != null) {
            receiveBean = UserInfoUtils.getUserInfo(mActivity).getUserrecord();
        }
        labelBuilder = new StringBuilder();
        splicingLabel();
        Log.e("wm:labelBuilder", labelBuilder.toString());
        // An empty builder means there are no labels, so the label title and text keep their
        // layout visibility.
        if(!labelBuilder.toString().equals("")){
            tvLabelTitle.setVisibility(View.VISIBLE);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(labelBuilder.toString());
        }
        ClickManager.getInstance().singleClick(ivHealthEducation, () -> {
            startActivity(new Intent(mActivity, HealthyDietActivity.class));
        });

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void getArticleSuccess(List<ArticleBean> beans,int total) {
        Log.e("wm:beans",beans.toString());
        // With no articles the WebView is never loaded and the progress bar keeps its current
        // state.
        if (beans.isEmpty()) {
            return;
        }
        // Only the first article's contents are displayed; any further results are ignored.
        initWebView(beans.get(0).getContents());
    }

    private void initWebView(String contents) {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(true); //支持缩放
        webView.getSettings().setBuiltInZoomControls(true); //启用内置缩放
        webView.getSettings().setDisplayZoomControls(false); //设置是否显示缩放控制按钮true为显示，false则不显示
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and nothing here makes it visible again, so later page
                // loads show no progress.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setProgress(newProgress);
                }
            }
        });
        //图片宽度不超过屏幕，高度按比例自适应
        String html = "<style>img{max-width:100%;height:auto;}</style>" + contents;
        // Loads the styled HTML as an in-memory document; with a null base URL, relative resource
        // paths in the article have no server to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * 拼接单个子项标签
     */
    private void splicingLabel() {
        if(receiveBean != null){
            Log.e("wm:receiveBean", receiveBean.toString());
            List<ReceiveBean.ContentsBean> contents = receiveBean.getContents();
            if(contents != null && contents.size() > 0){
                // Each parent label is followed by its children, and every name ends with 、; for
                // example, parent A with children B and C gives "A、B、C、".
                for (int i = 0; i < contents.size(); i++){
                    ReceiveBean.ContentsBean bean = contents.get(i);
                    if(!TextUtils.isEmpty(bean.getLabelName())){
                        labelBuilder.append(bean.getLabelName()).append("、");
                    }
                   if(bean.getChild() != null && bean.getChild().size() > 0){
                       for (ReceiveBean.ContentsBean.ChildBean childBean : bean.getChild()){
                           if(!TextUtils.isEmpty(childBean.getLabelName())){
                               labelBuilder.append(childBean.getLabelName()).append("、");
                           }
                       }
                   }
                }
                // Drops the trailing separator, turning "A、B、C、" into "A、B、C"; 、 is a single char,
                // so one deletion is enough.
                if(labelBuilder.length() >0){
                    labelBuilder.deleteCharAt(labelBuilder.length() - 1);
                }
            }
        }
    }

}
