/*
 * Connects the health-education view to its model: getArticle passes the paging and name arguments
 * to the model along with an observer. That observer turns each request callback into a view
 * action: it shows or dismisses the loading indicator, delivers the articles with their total, or
 * shows an error dialog on failure.
 */
package com.vellelin.diabetes.ui.health.presenter;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.health.contract.IHealthEducationContract;
import com.vellelin.diabetes.ui.health.model.HealthEducationModel;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;

import java.util.List;

public class HealthEducationPresenter extends BasePresenter<IHealthEducationContract.View, IHealthEducationContract.Model>
        implements IHealthEducationContract.Presenter {
    @Override
    protected IHealthEducationContract.Model createModel() {
        return new HealthEducationModel();
    }

    @Override
    public void getArticle(String page, String limit, String name) {
        mModel.getArticle(page, limit, name, new BaseListObserver2<ArticleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleBean> beans,int total) {
                mView.getArticleSuccess(beans,total);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
            }

            // Server error codes get no screen-specific handling here; the base observer's
            // behaviour is kept.
            @Override
            public void onErrorCode(String code, String message) {
                super.onErrorCode(code, message);
            }
        });

    }
}
