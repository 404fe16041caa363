/*
 * The screen passes the survey as one JSON string to the presenter, which gives it with an
 * observer to the model and hands the server's answer to uploadAnswerListSuccess.
 */
package com.vellelin.diabetes.ui.evaluation.contract;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;

/**
 * Risk-factor survey: uploads the answers as JSON and gets the stored survey back.
 */
public interface IEvaluationNextContract {
    interface Model extends IModel {
        void uploadAnswerList(String json, BaseDataObserver<ReceiveBean> observer);
    }

    interface View extends IView {
        void uploadAnswerListSuccess(ReceiveBean receiveBean);
    }

    interface Presenter extends IPresenter<View> {
        void uploadAnswerList(String json);
    }
}
