/*
 * Links a presenter to its view: attach before requests, detach when the screen goes.
 */
package com.vellelin.diabetes.base;

public interface IPresenter<V extends IView> {
    void attachView(V view);

    void detachView();
}
