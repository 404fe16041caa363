/*
 * Declares the MVP roles for login and SMS sending. The Model runs the requests and reports
 * through observers. The Presenter exposes the same calls without observers. The View receives
 * loginSuccess with the user or sendSmsSuccess.
 */
package com.vellelin.diabetes.ui.login.contract;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseNoDataObserver;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.login.entity.UserBean;

public interface ILoginContract {

    interface Model extends IModel {
        /**
         * The observer receives the resulting UserBean. The baidu id and token are passed through
         * with the credentials.
         */
        void login(String mobile, String password, String baiduId, String token, BaseDataObserver<UserBean> observer);

        void sendSms(String mobile, String type, String areaCode, BaseNoDataObserver observer);
    }

    interface Presenter extends IPresenter<View> {
        void login(String mobile, String password, String baiduId, String token);

        void sendSms(String mobile, String type, String areaCode);
    }

    interface View extends IView {
        void loginSuccess(UserBean bean);

        void sendSmsSuccess();
    }
}
