/*
 * Sends a JSON string of answers through the model and relays the outcome to the view. A loading
 * dialog is shown when the request starts and dismissed when it ends. A received ReceiveBean goes
 * to uploadAnswerListSuccess, and any failure goes to the view's error dialog.
 */
package com.vellelin.diabetes.ui.evaluation.presenter;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.evaluation.contract.IEvaluationNextContract;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;
import com.vellelin.diabetes.ui.evaluation.model.EvaluationNextModel;

public class EvaluationNextPresenter extends BasePresenter<IEvaluationNextContract.View, IEvaluationNextContract.Model> implements IEvaluationNextContract.Presenter {


    @Override
    protected IEvaluationNextContract.Model createModel() {
        return new EvaluationNextModel();
    }

    /**
     * 测试评价
     */
    @Override
    public void uploadAnswerList(String uploadJson) {
        // The JSON is passed through unchanged, with no parsing or checking here, so callers must
        // build the upload body themselves.
        mModel.uploadAnswerList(uploadJson, new BaseDataObserver<ReceiveBean>() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(ReceiveBean receiveBean) {
                mView.uploadAnswerListSuccess(receiveBean);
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
