/*
 * Runs the four exchange network requests. Each method gets an observable from the shared NetApi,
 * subscribes it on the IO scheduler, moves emissions to the Android main thread, and hands them to
 * the caller's observer.
 */
package com.vellelin.diabetes.ui.exchange.model;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.exchange.contract.IExchangeContract;
import com.vellelin.diabetes.ui.exchange.entity.ExchangeBean;
import com.vellelin.diabetes.ui.exchange.entity.InsertPayBean;
import com.vellelin.diabetes.ui.exchange.entity.PayRecordBean;
import com.vellelin.diabetes.ui.exchange.entity.StatuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeModel extends BaseModel implements IExchangeContract.Model {
    /**
     * Fetched once in the constructor from the NetClient singleton and reused by every request.
     */
    private final NetApi netApi;

    public ExchangeModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getService(String customerId, String vtId, BaseDataObserver<ExchangeBean> observer) {
        // subscribeOn keeps the network call off the main thread, and observeOn delivers the
        // observer's callbacks on the main thread so they may touch views; dropping either breaks
        // one of those.
        netApi.getService(customerId, vtId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getStatu(String customerId, BaseDataObserver<StatuBean> observer) {
        // The status request goes through the NetApi method getPayStatu and takes only the
        // customer id.
        netApi.getPayStatu(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getPayRecord(String customerId, String payId, BaseDataObserver<PayRecordBean> observer) {
        netApi.getPayRecord(customerId, payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void insertPay(String customerId, String payId, BaseDataObserver<InsertPayBean> observer) {
        netApi.insertPay(customerId, payId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
