/*
 * Fetches one page of experts by passing page number and page size, both as strings, to NetApi and
 * delivering the list to the caller's observer on the main thread.
 */
package com.vellelin.diabetes.ui.exchange.model;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.exchange.contract.IExpertsListContract;
import com.vellelin.diabetes.ui.exchange.entity.ExpertsListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExpertsListModel extends BaseModel implements IExpertsListContract.Model {
    private final NetApi netApi;

    public ExpertsListModel() {
        this.netApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getExpertsList(String currentPage,String pageSize, BaseListObserver2<ExpertsListBean> observer) {
        // The request runs on the IO scheduler and the observer is called on the main thread, so
        // the presenter may update views directly.
        netApi.getExpertsList(currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
