/*
 * Overlays two views on its content: a centred spinner switched by showLoading and a full-size
 * white error text shown by showError. The two are independent, so callers must hide the spinner
 * themselves when they show the error. Only a code constructor exists, so the layout is created in
 * Java, not inflated from XML.
 */
package com.vellelin.diabetes.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a screen's content, over which it shows the page loading or the error state of a failed
 * request; tapping the error state hides it and runs the retry listener.
 */
public class LoadingLayout extends FrameLayout {
    private final ProgressBar loadingView;
    private final TextView errorView;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        // The error view hides itself before calling the retry listener, so a retry that fails
        // again can show it once more with showError.
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(GONE);
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both overlays start hidden, so the content shows until a caller asks for something else.
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showError() {
        errorView.setVisibility(VISIBLE);
    }
}
