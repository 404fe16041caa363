package com.vellelin.diabetes.ui.diet.contract;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.diet.entity.MenuResultBean;

/**
 * Contract for uploading a diet menu and reporting the result back to the view.
 */
public interface IHealthyDietSumContract{

    interface Model extends IModel {
        /**
         * The presenter supplies the json and the totalHeat, and the result arrives through the
         * observer.
         */
        void uploadMenu(String json, String totalHeat, BaseDataObserver<MenuResultBean> observer);
    }

    interface View extends IView {
        /**
         * Receives the result once the upload succeeds.
         */
        void uploadMenuSuccess(MenuResultBean result);
    }

    interface Presenter extends IPresenter<View> {
        void uploadMenu(String json, String totalHeat);
    }
}
