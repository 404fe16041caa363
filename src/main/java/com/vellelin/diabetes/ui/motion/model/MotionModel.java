/*
 * Sends the four step requests through the network API and hands each response to the caller's
 * observer. Each method subscribes on the io scheduler, so the request runs off the main thread.
 * It observes on the Android main thread, so the observer's callbacks can update views directly.
 * No method returns a value; results and errors reach the caller only through the observer passed
 * in.
 */
package com.vellelin.diabetes.ui.motion.model;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.login.entity.UserBean;
import com.vellelin.diabetes.ui.motion.contract.IMotionContract;
import com.vellelin.diabetes.ui.motion.entity.InsertStepResult;
import com.vellelin.diabetes.ui.motion.entity.StepBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MotionModel extends BaseModel implements IMotionContract.Model {
  /**
   * Taken once per model instance from the NetClient singleton when the model is constructed, and
   * shared by all four request methods.
   */
  private final NetApi netApi = NetClient.getInstance().getNetApi();

  @Override
  public void getStep(String userId, BaseDataObserver<StepBean> observer) {
    netApi.getStep(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }

  @Override
  public void insertStep(String step, String userId, BaseDataObserver<InsertStepResult> observer) {
    netApi.insertStep(step, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }

  @Override
  public void updateTargetStep(String targetStep, String userId, BaseDataObserver<UserBean.UserinfoBean> observer) {
    netApi.updateTargetStep(targetStep, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }

  @Override
  public void getServiceTime(BaseDataObserver<String> observer) {
    netApi.getServiceTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
  }
}
