/*
 * Sends a user's evaluation data to the server through NetApi, either creating a new record or
 * modifying an existing one, and passes the resulting UserBean.UserdataBean to the caller's
 * observer. Both methods use one NetApi taken from the NetClient singleton and follow the same
 * RxJava threading pattern.
 */
package com.vellelin.diabetes.ui.evaluation.model;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.evaluation.contract.IEvaluationContract;
import com.vellelin.diabetes.ui.login.entity.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EvaluationModel extends BaseModel implements IEvaluationContract.Model {
    /**
     * Fetched once per model instance, when the model is constructed.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void userEvaluationModify(String userdataId, String age, String sex, String weight, String height,
                                     String systolicPressure, String diastolicPressure, String theWaist, String diabetesHistory,
                                     String userId, BaseDataObserver<UserBean.UserdataBean> observer) {
        // The request runs on the IO scheduler and the observer is called back on the main thread,
        // so it may update views. Values are passed on as strings without checks. Unlike create,
        // modify also sends userdataId.
        netApi.userEvaluationModify(userdataId, age, sex, weight, height, systolicPressure, diastolicPressure, theWaist,
                diabetesHistory, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Threading is the same as in modify. subscribe is called right away, so the request starts as
     * soon as this method runs. Results and errors reach the caller only through observer.
     */
    @Override
    public void userEvaluationCreate(String age, String sex, String weight, String height, String systolicPressure,
                                     String diastolicPressure, String theWaist, String diabetesHistory, String userId,
                                     BaseDataObserver<UserBean.UserdataBean> observer) {
        netApi.userEvaluationCreate(age, sex, weight, height, systolicPressure, diastolicPressure, theWaist, diabetesHistory,
                userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
