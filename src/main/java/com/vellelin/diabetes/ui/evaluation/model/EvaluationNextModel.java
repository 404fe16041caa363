/*
 * Uploads a list of answers that the caller has already serialized to JSON and passes the server's
 * ReceiveBean to the observer.
 */
package com.vellelin.diabetes.ui.evaluation.model;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.evaluation.contract.IEvaluationNextContract;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaluationNextModel extends BaseModel implements IEvaluationNextContract.Model {
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void uploadAnswerList(String json, BaseDataObserver<ReceiveBean> observer) {
        // The string is wrapped as an application/json body without parsing, so malformed JSON is
        // sent unchanged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // The request runs on the IO scheduler and the observer is called back on the main thread.
        netApi.uploadAnswerList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
