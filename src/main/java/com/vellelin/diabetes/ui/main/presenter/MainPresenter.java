/*
 * Connects the main screen's View to MainModel: each public method starts one request and supplies
 * an anonymous BaseListObserver2 that turns its callbacks into View calls. Loading is shown when a
 * request starts and dismissed when it ends. A success hands the list to a View method specific to
 * the request, and a failure shows an error dialog plus the error UI. The science and regulations
 * methods issue the identical model request and differ only in the View method that receives the
 * list.
 */
package com.vellelin.diabetes.ui.main.presenter;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.main.contract.IMainContract;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;
import com.vellelin.diabetes.ui.main.entity.BannerBean;
import com.vellelin.diabetes.ui.main.model.MainModel;

import java.util.List;

public class MainPresenter extends BasePresenter<IMainContract.View, IMainContract.Model> implements IMainContract.Presenter {
    @Override
    protected IMainContract.Model createModel() {
        return new MainModel();
    }

    @Override
    public void getBanner() {
        mModel.getBanner(new BaseListObserver2<BannerBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<BannerBean> list, int resultCode) {
                mView.getBannerSuccess(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
                mView.errorUI();
            }

            @Override
            public void onErrorCode(String resultCode, String errorMsg) {
                // Only the banner request reacts to a result-code error: the base handling runs
                // first, then the View is told the banner failed. The two list requests leave this
                // case to the base observer.
                super.onErrorCode(resultCode, errorMsg);
                mView.getBannerFail();
            }
        });
    }

    @Override
    public void getRecommendScienceList(String page, String pageSize, String columnId) {
        mModel.getRecommendList(page, pageSize, columnId, new BaseListObserver2<ArticleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleBean> list, int resultCode) {
                mView.getRecommendScienceListSuccess(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                // A thrown failure both opens a dialog and switches the screen to its error state,
                // in that order.
                mView.errorDialog(e);
                mView.errorUI();
            }
        });
    }

    @Override
    public void getRecommendRegulationsList(String page, String pageSize, String columnId) {
        mModel.getRecommendList(page, pageSize, columnId, new BaseListObserver2<ArticleBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<ArticleBean> list, int resultCode) {
                // resultCode is ignored here, as in every onSuccess of this class; only the list
                // reaches the View.
                mView.getRecommendRegulationsListSuccess(list);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
                mView.errorUI();
            }
        });
    }
}
