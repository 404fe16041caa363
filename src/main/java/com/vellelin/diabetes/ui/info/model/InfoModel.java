/*
 * Sends the collected profile fields to the server through NetApi and hands the reply to the
 * caller's observer.
 */
package com.vellelin.diabetes.ui.info.model;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.info.contract.IInfoContract;
import com.vellelin.diabetes.ui.login.entity.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InfoModel extends BaseModel implements IInfoContract.Model {
    private final NetApi netApi;

    public InfoModel() {
        // Taken once from the NetClient singleton, and every call on this model reuses it.
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void insertMessage(String userId, String height, String age, String weight, String sex, BaseDataObserver<UserBean.UserdataBean> baseDataObserver) {
        // The request runs on an RxJava io thread and its result arrives on the Android main
        // thread, so the observer may touch views.
        netApi.insertMessage(userId, height, age, weight, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseDataObserver);
    }
}
