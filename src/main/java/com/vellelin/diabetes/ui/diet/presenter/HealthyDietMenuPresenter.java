/*
 * Presenter for the menu screen whose only own member is the createModel override, supplying a new
 * HealthyDietMenuModel; the rest comes from BasePresenter.
 */
package com.vellelin.diabetes.ui.diet.presenter;

import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietMenuContract;
import com.vellelin.diabetes.ui.diet.model.HealthyDietMenuModel;

public class HealthyDietMenuPresenter extends BasePresenter<IHealthyDietMenuContract.View, IHealthyDietMenuContract.Model> implements IHealthyDietMenuContract.Presenter {
    @Override
    protected IHealthyDietMenuContract.Model createModel() {
        return new HealthyDietMenuModel();
    }
}
