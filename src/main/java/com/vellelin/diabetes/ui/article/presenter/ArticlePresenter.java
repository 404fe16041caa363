/*
 * Connects the article view to ArticleModel. Each call builds an anonymous observer that shows a
 * loading indicator when the request starts, hides it when the request ends, and passes results or
 * failures to mView.
 */
package com.vellelin.diabetes.ui.article.presenter;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.article.contract.IArticleContract;
import com.vellelin.diabetes.ui.article.model.ArticleModel;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;

import java.util.List;

public class ArticlePresenter extends BasePresenter<IArticleContract.View, IArticleContract.Model>
        implements IArticleContract.Presenter {
    /**
     * Supplies the model this presenter works with.
     */
    @Override
    protected IArticleContract.Model createModel() {
        return new ArticleModel();
    }

    @Override
    public void getArticle(String page, String size, String type) {
        mModel.getArticle(page, size, type, new BaseListObserver2<ArticleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleBean> list, int total) {
                mView.getArticleSuccess(list, total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();

            }

            @Override
            public void onFailure(Throwable e) {
                // Both the thrown-error path and the error-code path end in getArticleFail, so the
                // view gets one failure signal whichever way the list request fails.
                mView.errorDialog(e);
                mView.getArticleFail();
            }

            @Override
            public void onErrorCode(String code, String msg) {
                // The base observer handles the code and message first, and only then is the view
                // told of the failure.
                super.onErrorCode(code, msg);
                mView.getArticleFail();
            }
        });
    }

    @Override
    public void getArticleDetails(String newsId) {
        mModel.getArticleDetails(newsId, new BaseDataObserver<ArticleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(ArticleBean bean) {
                mView.getArticleDetails(bean);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // Unlike the list call, a failed detail load only shows the dialog, because the
                // view has no failure method for details. Error codes are left to the base
                // observer.
                mView.errorDialog(e);
            }
        });
    }
}
