/*
 * Sets up every screen in a fixed order and keeps it registered with EventBus until it is
 * destroyed; subclasses supply the layout and the setup, and may override onEvent.
 */
package com.vellelin.diabetes.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.today.step.lib.MsgEvent;
import com.vellelin.diabetes.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * A screen: its layout from getContentViewId() bound by ButterKnife, then init(); it receives the
 * app's sticky MsgEvents on the main thread through onEvent while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected Activity mActivity;
    protected BGASwipeBackHelper mSwipeBackHelper;

    public abstract int getContentViewId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it,
        // and init runs after binding so those fields are filled.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init(savedInstanceState);
        // Registering last means a pending sticky MsgEvent reaches onEvent only after init has
        // built the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MsgEvent event) {
    }

    public void showMessage(String msg) {
        ToastUtil.normal(msg);
    }
}
