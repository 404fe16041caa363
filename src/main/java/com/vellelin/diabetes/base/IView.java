/*
 * BaseMvpActivity implements these with its loading layout, a progress dialog and toasts.
 */
package com.vellelin.diabetes.base;

/**
 * What every screen shows while a request runs and when it fails.
 */
public interface IView {
    void showUILoading();

    void dismissUILoading();

    void showDialogLoading();

    void dismissDialogLoading();

    void errorDialog(Throwable e);

    void errorUI();
}
