/*
 * Lets presenters reach their view and model through mView and mModel, both null until attachView
 * runs.
 */
package com.vellelin.diabetes.base;

/**
 * Holds the view it is attached to and the model it creates on attach.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {
    protected V mView;
    protected M mModel;

    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        mView = view;
        // A new model is made on every attach, so a presenter attached twice drops its first
        // model.
        mModel = createModel();
    }

    @Override
    public void detachView() {
        // The view is kept: a response that arrives after the screen closed still reaches the
        // finished screen, which no longer shows, instead of a null view.
    }
}
