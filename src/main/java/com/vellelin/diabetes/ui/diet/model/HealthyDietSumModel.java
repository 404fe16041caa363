/*
 * Sends a menu as a JSON request body through the shared network API and delivers the reply to an
 * observer supplied by the presenter. The model builds the body, chooses the threads and
 * subscribes; the presenter decides what the view does with the result.
 */
package com.vellelin.diabetes.ui.diet.model;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietSumContract;
import com.vellelin.diabetes.ui.diet.entity.MenuResultBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HealthyDietSumModel extends BaseModel implements IHealthyDietSumContract.Model {

    /**
     * Fetched once per instance from the NetClient singleton in the constructor.
     */
    private final NetApi netApi;

    public HealthyDietSumModel() {
        netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void uploadMenu(String json, String totalHeat, BaseDataObserver<MenuResultBean> callback) {


        MediaType JSON = MediaType.parse("application/json");

        // The json string goes out unchanged as the body, typed application/json.
        RequestBody foodUploadInfo = RequestBody.create(JSON, json);
        // The network call runs on the IO scheduler and results arrive on the Android main thread,
        // so the observer's callbacks may update views.
        netApi.uploadMenu(foodUploadInfo)
                //指定IO线程
        .subscribeOn(Schedulers.io())
                //指定主线程
        .observeOn(AndroidSchedulers.mainThread())
                //订阅事件
        .subscribe(callback);

    }
}
