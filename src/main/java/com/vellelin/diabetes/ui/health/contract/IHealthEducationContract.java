/*
 * Declares the health-education contract: the presenter asks the model for a page of articles
 * filtered by name, and the model reports through a list observer that hands the articles and a
 * total back to the view.
 */
package com.vellelin.diabetes.ui.health.contract;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;

import java.util.List;

public interface IHealthEducationContract {
    interface View extends IView {
        void getArticleSuccess(List<ArticleBean> beans,int total);
    }

    interface Model extends IModel {
        void getArticle(String page, String limit, String name, BaseListObserver2<ArticleBean> observer);
    }

    interface Presenter extends IPresenter<View> {
        void getArticle(String page, String limit, String name);
    }
}
