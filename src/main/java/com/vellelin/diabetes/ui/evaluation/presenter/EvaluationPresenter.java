/*
 * Connects the evaluation form to its model for two requests: creating a user's health profile or
 * modifying an existing one. Each request's lifecycle maps onto the same view calls. Both methods
 * wrap the model call in an observer that shows the loading dialog on start, dismisses it on end
 * and sends failures to the view's error dialog. Only the success callback differs, passing the
 * returned UserdataBean to the matching success method.
 */
package com.vellelin.diabetes.ui.evaluation.presenter;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.evaluation.contract.IEvaluationContract;
import com.vellelin.diabetes.ui.evaluation.model.EvaluationModel;
import com.vellelin.diabetes.ui.login.entity.UserBean;

public class EvaluationPresenter extends BasePresenter<IEvaluationContract.View, IEvaluationContract.Model> implements IEvaluationContract.Presenter {


    @Override
    protected IEvaluationContract.Model createModel() {
        return new EvaluationModel();
    }

    /**
     * 修改测试评价
     */
    @Override
    public void userEvaluationModify(String userdataId, String age, String sex, String weight, String height, String systolicPressure, String diastolicPressure, String theWaist, String diabetesHistory, String userId) {
        // Modify takes the existing userdataId first so the model can target the stored profile;
        // the remaining fields follow the same order as in create.
        mModel.userEvaluationModify(userdataId, age, sex, weight, height, systolicPressure, diastolicPressure, theWaist, diabetesHistory, userId, new BaseDataObserver<UserBean.UserdataBean>() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean.UserdataBean userdataBean) {
                mView.userEvaluationModifySuccess(userdataBean);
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

    /**
     * 创建测试评价
     */
    @Override
    public void userEvaluationCreate(String age, String sex, String weight, String height, String systolicPressure, String diastolicPressure, String theWaist, String diabetesHistory, String userId) {
        // Create takes no userdataId because no stored profile exists yet; EvaluationActivity
        // takes this path when the cached user has no userdata.
        mModel.userEvaluationCreate(age, sex, weight, height, systolicPressure, diastolicPressure, theWaist, diabetesHistory, userId, new BaseDataObserver<UserBean.UserdataBean>() {

            @Override
            public void onRequestStart() {
                mView.showDialogLoading();
            }

            @Override
            public void onSuccess(UserBean.UserdataBean userdataBean) {
                mView.userEvaluationCreateSuccess(userdataBean);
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
