/*
 * Performs the main screen's network requests through the shared NetApi, running each call on the
 * RxJava io scheduler and delivering results on the Android main thread to the observer the caller
 * supplies.
 */
package com.vellelin.diabetes.ui.main.model;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.main.contract.IMainContract;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;
import com.vellelin.diabetes.ui.main.entity.BannerBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainModel extends BaseModel implements IMainContract.Model {
    private final NetApi mNetApi;

    public MainModel() {
        // The NetApi is taken once from the NetClient singleton and reused for every request this
        // model makes.
        mNetApi = NetClient.getInstance().getNetApi();
    }

    @Override
    public void getBanner(BaseListObserver2<BannerBean> observer) {
        // The banner request always sends the fixed arguments "0" and "10"; callers cannot change
        // them.
        mNetApi.getBanner("0", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getRecommendList(String page, String pageSize, String columnId, BaseListObserver2<ArticleBean> observer) {
        mNetApi.getRecommendList(page, pageSize, columnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
