/*
 * Runs the two article requests through NetApi, subscribing on the IO scheduler and delivering
 * results to the caller's observer on the Android main thread, so the callbacks can update the UI.
 */
package com.vellelin.diabetes.ui.article.model;

import com.vellelin.diabetes.base.BaseDataObserver;
import com.vellelin.diabetes.base.BaseListObserver2;
import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.net.NetApi;
import com.vellelin.diabetes.net.NetClient;
import com.vellelin.diabetes.ui.article.contract.IArticleContract;
import com.vellelin.diabetes.ui.main.entity.ArticleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArticleModel extends BaseModel implements IArticleContract.Model {

    /**
     * Fetched once from the NetClient instance when the model is built, then reused for every
     * call.
     */
    private final NetApi netApi = NetClient.getInstance().getNetApi();

    @Override
    public void getArticle(String page, String size, String type, BaseListObserver2<ArticleBean> listObserver) {
        // The values are passed on as strings, for example page "1" and size "10", and become the
        // form fields page, size and typeName.
        netApi.getArticleList(page, size, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listObserver);
    }

    @Override
    public void getArticleDetails(String newsId, BaseDataObserver<ArticleBean> observer) {
        netApi.getArticleDetails(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
