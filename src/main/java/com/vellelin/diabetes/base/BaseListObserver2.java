/*
 * Hands a successful paged envelope to onSuccess as its list and its total; a total missing from
 * the response arrives as 0.
 */
package com.vellelin.diabetes.base;

import com.vellelin.diabetes.bean.BaseListModel2;

import java.util.List;

/**
 * Observer of a paged list: onSuccess gets the page and the last page index.
 */
public abstract class BaseListObserver2<T> extends BaseObserver<BaseListModel2<T>> {

    public abstract void onSuccess(List<T> list, int total);

    @Override
    void onData(BaseListModel2<T> model) {
        onSuccess(model.getData(), model.getTotal());
    }
}
