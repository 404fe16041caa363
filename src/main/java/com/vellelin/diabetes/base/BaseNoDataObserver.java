/*
 * Signals success with no arguments, since the envelope's data is never read; failures still go
 * through BaseObserver.
 */
package com.vellelin.diabetes.base;

import com.vellelin.diabetes.bean.NoDataModel;

/**
 * Observer of a request whose envelope carries no data.
 */
public abstract class BaseNoDataObserver extends BaseObserver<NoDataModel> {

    public abstract void onSuccess();

    @Override
    void onData(NoDataModel model) {
        onSuccess();
    }
}
