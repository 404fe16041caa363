package com.vellelin.diabetes.ui.info.contract;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.login.entity.UserBean;

/**
 * MVP contract for submitting a user's sex, age, height and weight. On success the view
 * receives the returned user data.
 */
public interface IInfoContract {
    interface View extends IView {
        void insertMessageSuc(UserBean.UserdataBean userData);
    }

    interface Model extends IModel {
        /**
         * All values, including height and weight, are passed as strings.
         */
        void insertMessage(String userId, String height, String age, String weight, String sex, BaseDataObserver<UserBean.UserdataBean> observer);
    }

    interface Presenter extends IPresenter<View> {
        void insertMessage(String userId, String height, String age, String weight, String sex);
    }
}
