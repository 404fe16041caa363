/*
 * Sends the sign-in screen's two network requests, login and sending an SMS code, through the
 * model that createModel returns, and turns each request's callbacks into calls on the view. Both
 * requests follow the same pattern: show a loading dialog when the request starts, call the view's
 * success method or error dialog, and close the dialog when the request ends. mModel and mView are
 * inherited rather than declared here, and mModel is whatever createModel returns.
 */
package com.vellelin.diabetes.ui.login.presenter;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseNoDataObserver;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.login.contract.ILoginContract;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.login.model.LoginModel;

public class LoginPresenter extends BasePresenter<ILoginContract.View, ILoginContract.Model> implements ILoginContract.Presenter {
    @Override
    protected ILoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void login(String mobile, String password, String baiduId, String token) {
        // The login reply arrives as a UserBean, which the view stores and then uses to choose the
        // next screen.
        mModel.login(mobile, password, baiduId, token, new BaseDataObserver<UserBean>() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean bean) {
                mView.loginSuccess(bean);
            }

            @Override
            public void onRequestEnd() {
                // Only onRequestEnd closes the loading dialog, and neither onSuccess nor onFailure
                // does, so the dialog stays up until the observer reports that the request has
                // ended.
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
            }
        });
    }

    @Override
    public void sendSms(String mobile, String type, String areaCode) {
        // Sending the code returns no body, so this request uses the no-data observer and only
        // tells the view that the code went out.
        mModel.sendSms(mobile, type, areaCode, new BaseNoDataObserver() {
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess() {
                mView.sendSmsSuccess();
            }

            @Override
            public void onRequestEnd() {
                mView.dismissDialogLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
            }
        });
    }
}
