/*
 * Shows a banner's HTML content in a WebView: init reads the HTML from the launching Intent under
 * KEY_BODY, then initWebView configures the WebView, attaches a progress bar and loads the markup.
 * The title back button returns through the swipe-back helper inherited from BaseActivity.
 */
package com.vellelin.diabetes.ui.main.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseActivity;

public class BannerDetailsActivity extends BaseActivity {
    public final static String KEY_BODY = "body";
    @BindView(R.id.webView)
    WebView scienceDetailsWv;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.title_name)
    TextView titleName;


    private String body;

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("广告详情");
        // If the Intent lacks this extra, body is null and the concatenation below inserts the
        // text null into the page.
        body = getIntent().getStringExtra(KEY_BODY);
        initWebView();
    }

    private void initWebView() {
        scienceDetailsWv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        scienceDetailsWv.getSettings().setLoadWithOverviewMode(true);
        scienceDetailsWv.setHorizontalScrollBarEnabled(false);//不显示水平滑动线条
        scienceDetailsWv.setVerticalScrollBarEnabled(false);//不显示垂直滑动线条
        scienceDetailsWv.getSettings().setSupportZoom(true);//是否支持缩放
        scienceDetailsWv.getSettings().setBuiltInZoomControls(true);//显示放大缩小按钮
        scienceDetailsWv.getSettings().setDisplayZoomControls(false);
        scienceDetailsWv.getSettings().setJavaScriptEnabled(true);
        scienceDetailsWv.getSettings().setDefaultTextEncodingName("UTF-8");
        scienceDetailsWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reaching 100 hides the bar; nothing makes it visible again, so later loads in
                // this WebView show no progress.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setProgress(newProgress);
                }
            }
        });
        // Prepending this style rule scales images down to the WebView width while keeping their
        // aspect ratio.
        String htmlBody = "<style>img{max-width:100%;height:auto;}</style>" + body;
        // The body is loaded as inline data with no base URL, so relative links and image paths in
        // it have no site to resolve against.
        scienceDetailsWv.loadDataWithBaseURL(null, htmlBody, "text/html", "UTF-8", null);
    }
    @OnClick(R.id.title_back)
    public void onViewClicked(){
        mSwipeBackHelper.backward();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_banner_details;
    }
}
