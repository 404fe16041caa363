/*
 * Sign-in screen: two buttons read the phone and code fields and pass them to the presenter, which
 * answers through loginSuccess or sendSmsSuccess. The signed-in check runs before any view is
 * looked up, so a returning user never sees the form. On success the reply is saved, the app-wide
 * signed-in flag is set, and this screen is replaced by the next one.
 */
package com.vellelin.diabetes.ui.login.view;

import android.os.Bundle;
import android.widget.EditText;

import com.vellelin.diabetes.MyApp;
import com.vellelin.diabetes.R;
import com.vellelin.diabetes.base.BaseMvpActivity;
import com.vellelin.diabetes.manager.ClickManager;
import com.vellelin.diabetes.ui.info.view.InfoActivity;
import com.vellelin.diabetes.ui.login.contract.ILoginContract;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.login.presenter.LoginPresenter;
import com.vellelin.diabetes.ui.main.view.MainActivity;
import com.vellelin.diabetes.utils.ToastUtil;
import com.vellelin.diabetes.utils.UserInfoUtils;
import com.vellelin.diabetes.utils.VersionUtil;

/**
 * Sign-in by phone and SMS code. A signed-in user goes straight on to the home page; a new user
 * without a profile goes on to fill it in.
 */
public class LoginActivity extends BaseMvpActivity<ILoginContract.View, ILoginContract.Presenter> implements ILoginContract.View {
    /**
     * Passed as the last argument of both presenter calls.
     */
    private static final String EQUIPMENT = "android";

    private EditText etPhone;
    private EditText etCode;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The early return leaves etPhone and etCode unset and registers no clicks; the screen is
        // finished at once, so they are never used.
        if (MyApp.getInstance().isLogin()) {
            mSwipeBackHelper.forwardAndFinish(MainActivity.class);
            return;
        }
        etPhone = findViewById(R.id.et_login_phone);
        etCode = findViewById(R.id.et_login_code);
        // The fields are read when the button is tapped, not when init runs, so the text at the
        // moment of the tap is what gets sent.
        ClickManager.getInstance().singleClick(findViewById(R.id.tv_login_get_code), () ->
                mPresenter.sendSms(etPhone.getText().toString(), VersionUtil.getVersion(mActivity), EQUIPMENT));
        ClickManager.getInstance().singleClick(findViewById(R.id.tv_login), () ->
                mPresenter.login(etPhone.getText().toString(), etCode.getText().toString(),
                        VersionUtil.getVersion(mActivity), EQUIPMENT));
    }

    @Override
    public ILoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public ILoginContract.View createView() {
        return this;
    }

    @Override
    public void loginSuccess(UserBean bean) {
        // The user is saved before the flag is set and before navigation, so the next screen can
        // already read it through UserInfoUtils.
        UserInfoUtils.setUserInfo(mActivity, bean);
        MyApp.getInstance().setIsLogin(true);
        // The choice depends only on whether getUserdata is null; any non-null userdata leads to
        // MainActivity.
        mSwipeBackHelper.forwardAndFinish(bean.getUserdata() == null ? InfoActivity.class : MainActivity.class);
    }

    @Override
    public void sendSmsSuccess() {
        // No state changes here; the only effect is the toast.
        ToastUtil.success("验证码已发送");
    }
}
