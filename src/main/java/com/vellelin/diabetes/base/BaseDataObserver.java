/*
 * Hands a successful envelope's data to onSuccess as the server sent it, null when the response
 * had none.
 */
package com.vellelin.diabetes.base;

import com.vellelin.diabetes.bean.BaseDataModel;

/**
 * Observer of a request whose envelope carries one piece of data.
 */
public abstract class BaseDataObserver<T> extends BaseObserver<BaseDataModel<T>> {

    public abstract void onSuccess(T data);

    @Override
    void onData(BaseDataModel<T> model) {
        onSuccess(model.getData());
    }
}
