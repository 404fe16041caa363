/*
 * Presenter for the activity-level screen; its only own member is the createModel override, which
 * supplies a new HealthyDietModel.
 */
package com.vellelin.diabetes.ui.diet.presenter;

import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietContract;
import com.vellelin.diabetes.ui.diet.model.HealthyDietModel;

public class HealthyDietPresenter extends BasePresenter<IHealthyDietContract.View,IHealthyDietContract.Model> implements IHealthyDietContract.Presenter{
    @Override
    protected IHealthyDietContract.Model createModel() {
        return new HealthyDietModel();
    }
}
