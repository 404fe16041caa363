/*
 * Loads a page of experts for the View: getExpertsList forwards page number and size to
 * ExpertsListModel and maps the list observer's lifecycle to a loading dialog, the list with its
 * total, or an error dialog.
 */
package com.vellelin.diabetes.ui.exchange.presenter;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.exchange.contract.IExpertsListContract;
import com.vellelin.diabetes.ui.exchange.entity.ExpertsListBean;
import com.vellelin.diabetes.ui.exchange.model.ExpertsListModel;

import java.util.List;

public class ExpertsListPresenter extends BasePresenter<IExpertsListContract.View, IExpertsListContract.Model> implements IExpertsListContract.Presenter {

    @Override
    protected IExpertsListContract.Model createModel() {
        return new ExpertsListModel();
    }

    @Override
    public void getExpertsList(String currentPage,String pageSize) {
        mModel.getExpertsList(currentPage, pageSize, new BaseListObserver2<ExpertsListBean>() {
            @Override
            public void onRequestStart() {
                // A dialog loading indicator is shown at request start and dismissed at request
                // end.
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(List<ExpertsListBean> data, int total) {
                // The total is passed along with the page so the View has the overall count
                // alongside the current page.
                mView.getExpertsListSuc(data,total);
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
