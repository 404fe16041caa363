/*
 * Turns each view request into a model call with an observer that reports progress and results
 * back to the view. Each observer shows a loading indicator when its request starts and passes the
 * response to the matching view callback on success. It hides the indicator when the request ends
 * and shows an error dialog on failure. mView and mModel come from BasePresenter, and createModel
 * supplies a MotionModel. The callbacks use mView without a null check, so a view must be attached
 * while a request is in flight.
 */
package com.vellelin.diabetes.ui.motion.presenter;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.motion.contract.IMotionContract;
import com.vellelin.diabetes.ui.motion.entity.InsertStepResult;
import com.vellelin.diabetes.ui.motion.entity.StepBean;
import com.vellelin.diabetes.ui.motion.model.MotionModel;

public class MotionPresenter extends BasePresenter<IMotionContract.View, IMotionContract.Model> implements IMotionContract.Presenter {

  @Override
  protected IMotionContract.Model createModel() {
    return new MotionModel();
  }

  @Override
  public void getStep(String userId) {

    // These callbacks arrive on the main thread, because MotionModel observes there, so they can
    // update the view directly.
    this.mModel.getStep(userId, new BaseDataObserver<StepBean>() {
      @Override
      public void onRequestStart() {
        mView.showUILoading();
      }

      @Override
      public void onSuccess(StepBean response) {
        mView.getStepSuc(response);
      }

      @Override
      public void onRequestEnd() {
        mView.dismissUILoading();
      }

      @Override
      public void onFailure(Throwable throwable) {
        mView.errorDialog(throwable);
      }
    });
  }

  @Override
  public void insertStep(String step, String userId) {

    this.mModel.insertStep(step, userId, new BaseDataObserver<InsertStepResult>() {
      @Override
      public void onRequestStart() {
        mView.showUILoading();
      }

      @Override
      public void onSuccess(InsertStepResult response) {
        mView.insertStepSuc(response);
      }

      @Override
      public void onRequestEnd() {
        mView.dismissUILoading();
      }

      @Override
      public void onFailure(Throwable throwable) {
        mView.errorDialog(throwable);
      }
    });
  }

  @Override
  public void updateTargetStep(String targetStep, String userId) {

    this.mModel.updateTargetStep(targetStep, userId, new BaseDataObserver<UserBean.UserinfoBean>() {
      @Override
      public void onRequestStart() {
        mView.showUILoading();
      }

      @Override
      public void onSuccess(UserBean.UserinfoBean response) {
        mView.updateTargetStepSuc(response);
      }

      @Override
      public void onRequestEnd() {
        mView.dismissUILoading();
      }

      @Override
      public void onFailure(Throwable throwable) {
        mView.errorDialog(throwable);
      }
    });
  }

  @Override
  public void getServiceTime() {

    // Unlike the other three requests, this one uses the dialog-style loading indicator,
    // showDialogLoading and dismissDialogLoading, instead of the UI loading pair.
    this.mModel.getServiceTime(new BaseDataObserver<String>() {
      @Override
      public void onRequestStart() {
        mView.showDialogLoading();
      }

      @Override
      public void onSuccess(String response) {
        mView.getServiceTimeSuc(response);
      }

      @Override
      public void onRequestEnd() {
        mView.dismissDialogLoading();
      }

      @Override
      public void onFailure(Throwable throwable) {
        mView.errorDialog(throwable);
      }
    });
  }
}
