/*
 * Package-private, as is onData, so every concrete observer extends one of the subclasses in this
 * package.
 */
package com.vellelin.diabetes.base;

import com.vellelin.diabetes.bean.BaseDataModel;
import com.vellelin.diabetes.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server's envelope: the success code hands the envelope to onData, any other code
 * gives onErrorCode, a transport or parse error gives onFailure. onRequestStart and onRequestEnd
 * frame every request, whatever its outcome.
 */
abstract class BaseObserver<M extends BaseDataModel<?>> implements Observer<M> {

    public abstract void onRequestStart();

    public abstract void onRequestEnd();

    public abstract void onFailure(Throwable e);

    abstract void onData(M model);

    /**
     * Shows the server's message.
     */
    public void onErrorCode(String code, String msg) {
        ToastUtil.warn(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart();
    }

    @Override
    public void onNext(M model) {
        // The body's code picks the branch: "200" goes to onData, any other code, null included,
        // to onErrorCode with the code and message. onComplete still follows, so onRequestEnd runs
        // either way.
        if (model.isSuccess()) {
            onData(model);
        } else {
            onErrorCode(model.getCode(), model.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onRequestEnd();
    }

    @Override
    public void onComplete() {
        onRequestEnd();
    }
}
