/*
 * Defines the MVP roles for the article screens. The presenter takes page, size and type, or a
 * news id, and passes them to the model along with an observer. The view is then given a list with
 * its total, a failure signal, or one article's details.
 */
package com.vellelin.diabetes.ui.article.contract;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;

import java.util.List;

public interface IArticleContract {

    interface View extends IView {
        void getArticleSuccess(List<ArticleBean> list, int total);

        void getArticleFail();

        void getArticleDetails(ArticleBean bean);
    }

    interface Model extends IModel {
        void getArticle(String page, String size, String type,BaseListObserver2<ArticleBean> listObserver);

        void getArticleDetails(String newsId,BaseDataObserver<ArticleBean> observer);
    }

    interface Presenter extends IPresenter<View> {
        void getArticle(String page, String size,String type);

        void getArticleDetails(String newsId);
    }
}
