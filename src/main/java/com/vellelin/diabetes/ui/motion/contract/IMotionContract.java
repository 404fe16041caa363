/*
 * Defines the three roles of the motion step feature. Model issues four requests and reports each
 * one through a BaseDataObserver. Presenter offers the same four calls without observers. View
 * receives each successful result through a callback named after the request with "Suc" added. A
 * presenter call therefore flows to the model method of the same name, and on success it ends in
 * the matching View callback.
 */
package com.vellelin.diabetes.ui.motion.contract;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.motion.entity.InsertStepResult;
import com.vellelin.diabetes.ui.motion.entity.StepBean;

public interface IMotionContract {
  interface Model extends IModel {
    void getStep(String userId, BaseDataObserver<StepBean> observer);

    void insertStep(String step, String userId, BaseDataObserver<InsertStepResult> observer);

    void updateTargetStep(String targetStep, String userId, BaseDataObserver<UserBean.UserinfoBean> observer);

    void getServiceTime(BaseDataObserver<String> observer);
  }

  interface View extends IView {

    void getStepSuc(StepBean response);

    void insertStepSuc(InsertStepResult response);

    void updateTargetStepSuc(UserBean.UserinfoBean response);

    void getServiceTimeSuc(String response);
  }

  interface Presenter extends IPresenter<IMotionContract.View> {
    void getStep(String userId);

    void insertStep(String step, String userId);

    void updateTargetStep(String targetStep, String userId);

    void getServiceTime();
  }
}
