/*
 * Empty MVP contract: the three nested interfaces only extend the base types, Presenter typed to
 * this View.
 */
package com.vellelin.diabetes.ui.diet.contract;

import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;

public interface IHealthyDietMenuContract {

    interface Model extends IModel {
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
