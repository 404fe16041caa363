/*
 * Sends each sign-in request through the shared NetApi: it runs on an IO thread and its result
 * comes back to the observer on the main thread, where views can be updated.
 */
package com.vellelin.diabetes.ui.login.model;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.base.BaseNoDataObserver;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.login.contract.ILoginContract;
import com.vellelin.diabetes.ui.login.entity.UserBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-in requests. The contract's argument names are older than the API's: the values go on by
 * position as phone, code, version and equipment.
 */
public class LoginModel extends BaseModel implements ILoginContract.Model {
    /**
     * Fetched when the model is built, so NetClient and MyApp must be ready by then; BasePresenter
     * builds a model on each attach.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void login(String mobile, String password, String baiduId, String token, BaseDataObserver<UserBean> observer) {
        // Retrofit sends nothing until the chain is subscribed, so the request starts at
        // subscribe(observer).
        netApi.login(mobile, password, baiduId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void sendSms(String mobile, String type, String areaCode, BaseNoDataObserver observer) {
        // Same chain as login; the SMS envelope carries no data, so a BaseNoDataObserver takes it.
        netApi.sendSms(mobile, type, areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
