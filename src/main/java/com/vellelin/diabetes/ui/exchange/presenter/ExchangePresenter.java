/*
 * Connects the exchange View to ExchangeModel. Each public method forwards its ids to the model
 * together with an anonymous observer that turns the request lifecycle into View calls. Success
 * passes the typed bean to the matching View callback, and each failure goes to errorDialog. The
 * four requests differ only in what loading feedback they show around the call.
 */
package com.vellelin.diabetes.ui.exchange.presenter;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.exchange.contract.IExchangeContract;
import com.vellelin.diabetes.ui.exchange.entity.ExchangeBean;
import com.vellelin.diabetes.ui.exchange.entity.InsertPayBean;
import com.vellelin.diabetes.ui.exchange.entity.PayRecordBean;
import com.vellelin.diabetes.ui.exchange.entity.StatuBean;
import com.vellelin.diabetes.ui.exchange.model.ExchangeModel;

public class ExchangePresenter extends BasePresenter<IExchangeContract.View, IExchangeContract.Model> implements IExchangeContract.Presenter {
    @Override
    protected IExchangeContract.Model createModel() {
        return new ExchangeModel();
    }

    @Override
    public void getService(String customerId, String vtId) {
        // The service request wraps the call in the UI loading state, shown at request start and
        // dismissed at request end.
        mModel.getService(customerId, vtId, new BaseDataObserver<ExchangeBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(ExchangeBean data) {
                // The bean is passed on unchanged; any checks on its fields are left to the View.
                mView.getServiceSuccess(data);
            }

            @Override
            public void onRequestEnd() {
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
            }
        });
    }

    @Override
    public void getStatu(String customerId) {
        mModel.getStatu(customerId, new BaseDataObserver<StatuBean>() {
            // The status lookup shows no loading indicator; both lifecycle hooks are left empty.
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(StatuBean data) {
                mView.getStatuSuc(data);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
            }
        });
    }

    @Override
    public void getPayRecord(String customerId, String payId) {
        mModel.getPayRecord(customerId, payId, new BaseDataObserver<PayRecordBean>() {
            // The pay-record request uses the dialog loading indicator rather than the UI one used
            // by getService.
            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(PayRecordBean data) {
                mView.getPayRecordSuc(data);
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

    @Override
    public void insertPay(String customerId, String payId) {
        mModel.insertPay(customerId, payId, new BaseDataObserver<InsertPayBean>() {
            // Like getStatu, insertPay shows no loading feedback and only reports success or
            // failure.
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(InsertPayBean data) {
                mView.insertPay(data);
            }

            @Override
            public void onRequestEnd() {

            }

            @Override
            public void onFailure(Throwable e) {
                mView.errorDialog(e);
            }
        });
    }
}
