/*
 * Defines the three roles of the main screen: the Model fetches banners and recommended article
 * lists through BaseListObserver2 callbacks, the Presenter drives the Model, and the View receives
 * the resulting lists or a banner failure.
 */
package com.vellelin.diabetes.ui.main.contract;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;
import com.vellelin.diabetes.ui.main.entity.BannerBean;

import java.util.List;

public interface IMainContract {
    interface Model extends IModel {
        void getBanner(BaseListObserver2<BannerBean> observer);

        void getRecommendList(String page, String pageSize, String columnId, BaseListObserver2<ArticleBean> observer);
    }

    interface View extends IView {
        void getBannerSuccess(List<BannerBean> bannerBeanList);

        void getBannerFail();

        /**
         * Science and regulations lists come from the same Model call; the View tells them apart
         * only by which of these two callbacks the Presenter invokes.
         */
        void getRecommendScienceListSuccess(List<ArticleBean> articleBeanList);

        void getRecommendRegulationsListSuccess(List<ArticleBean> articleBeanList);
    }

    interface Presenter extends IPresenter<View> {
        void getBanner();

        void getRecommendScienceList(String page, String pageSize, String columnId);

        void getRecommendRegulationsList(String page, String pageSize, String columnId);
    }
}
