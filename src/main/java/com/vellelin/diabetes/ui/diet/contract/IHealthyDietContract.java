/*
 * Ties a view to its presenter through the base MVP interfaces, declaring no methods of its own.
 */
package com.vellelin.diabetes.ui.diet.contract;

import com.vellelin.diabetes.base.IModel;
import com.vellelin.diabetes.base.IPresenter;
import com.vellelin.diabetes.base.IView;

public interface IHealthyDietContract {

    interface Model extends IModel {
    }

    interface View extends IView {
    }

    interface Presenter extends IPresenter<View> {
    }
}
