/*
 * Binds a presenter to the screen and routes the IView callbacks to a loading layout, a lazily
 * made progress dialog and toasts; subclasses build the presenter and its view.
 */
package com.vellelin.diabetes.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.vellelin.diabetes.utils.ToastUtil;
import com.vellelin.diabetes.widget.LoadingLayout;

/**
 * A screen with a presenter, attached before init() and detached when the screen goes. Its
 * content sits in mLoadingLayout, which shows the page loading (unless a pull-to-refresh,
 * isRefresh, shows it) and the error state of a failed request.
 */
public abstract class BaseMvpActivity<V extends IView, P extends IPresenter<V>> extends BaseActivity implements IView {
    protected P mPresenter;
    protected boolean isRefresh;
    protected LoadingLayout mLoadingLayout;
    private ProgressDialog mLoadingDialog;

    public abstract P createPresenter();

    public abstract V createView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate, which runs setContentView and init, so
        // init can already use mPresenter.
        mPresenter = createPresenter();
        mPresenter.attachView(createView());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        mLoadingLayout = new LoadingLayout(this);
        // BaseActivity's onCreate calls this with the subclass layout; it goes in at index 0,
        // ahead of any children mLoadingLayout already holds, and ButterKnife still finds its
        // views inside the wrapper.
        mLoadingLayout.addView(getLayoutInflater().inflate(layoutResID, mLoadingLayout, false), 0);
        super.setContentView(mLoadingLayout);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        dismissDialogLoading();
        super.onDestroy();
    }

    @Override
    public void showUILoading() {
        // With isRefresh true this calls showLoading(false), the same call as dismissUILoading.
        mLoadingLayout.showLoading(!isRefresh);
    }

    @Override
    public void dismissUILoading() {
        mLoadingLayout.showLoading(false);
    }

    @Override
    public void showDialogLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissDialogLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void errorDialog(Throwable e) {
        // The throwable is not read; every failure shows the same fixed warning toast.
        ToastUtil.warn("网络请求失败，请稍后重试");
    }

    @Override
    public void errorUI() {
        mLoadingLayout.showError();
    }
}
