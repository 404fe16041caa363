/*
 * Fetches the article list through the shared network API client and hands the results to the
 * caller's observer. The request runs on the RxJava IO scheduler and results are delivered on the
 * Android main thread, so the observer may update views directly.
 */
package com.vellelin.diabetes.ui.health.model;

import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.health.contract.IHealthEducationContract;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HealthEducationModel extends BaseModel implements IHealthEducationContract.Model {

    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getArticle(String page, String limit, String name, BaseListObserver2<ArticleBean> observer) {
        netApi.getArticleList(page,limit,name).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }
}
