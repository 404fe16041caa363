/*
 * Splits the evaluation into model, view and presenter: the presenter takes the screen's values,
 * passes them with an observer to the model, and hands the returned profile to the matching view
 * callback.
 */
package com.vellelin.diabetes.ui.evaluation.contract;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.login.entity.UserBean;

/**
 * Risk evaluation: modify the stored profile (with its userdataId) or create it; either answers
 * the profile with its score.
 */
public interface IEvaluationContract {
    interface Model extends IModel {
        /**
         * Create takes the same values in the same order as modify, minus userdataId; every value
         * is text, so an age of 45 goes as "45".
         */
        void userEvaluationModify(String userdataId, String age, String sex, String weight, String height,
                                  String systolicPressure, String diastolicPressure, String theWaist,
                                  String diabetesHistory, String userId, BaseDataObserver<UserBean.UserdataBean> observer);

        void userEvaluationCreate(String age, String sex, String weight, String height, String systolicPressure,
                                  String diastolicPressure, String theWaist, String diabetesHistory, String userId,
                                  BaseDataObserver<UserBean.UserdataBean> observer);
    }

    interface View extends IView {
        /**
         * Called with the server's profile after the request of the same name succeeds.
         */
        void userEvaluationModifySuccess(UserBean.UserdataBean userdataBean);

        void userEvaluationCreateSuccess(UserBean.UserdataBean userdataBean);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Same arguments as the model's methods without the observer, which the presenter
         * supplies.
         */
        void userEvaluationModify(String userdataId, String age, String sex, String weight, String height,
                                  String systolicPressure, String diastolicPressure, String theWaist,
                                  String diabetesHistory, String userId);

        void userEvaluationCreate(String age, String sex, String weight, String height, String systolicPressure,
                                  String diastolicPressure, String theWaist, String diabetesHistory, String userId);
    }
}
