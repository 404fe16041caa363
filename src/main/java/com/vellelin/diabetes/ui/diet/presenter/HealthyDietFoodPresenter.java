/*
 * Presenter for the food screen whose only own member is the createModel override, supplying a new
 * HealthyDietFoodModel; everything else comes from BasePresenter.
 */
package com.vellelin.diabetes.ui.diet.presenter;

import com.vellelin.diabetes.base.BasePresenter;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietFoodContract;
import com.vellelin.diabetes.ui.diet.model.HealthyDietFoodModel;

public class HealthyDietFoodPresenter extends BasePresenter<IHealthyDietFoodContract.View,IHealthyDietFoodContract.Model> implements IHealthyDietFoodContract.Presenter{

    @Override
    protected IHealthyDietFoodContract.Model createModel() {
        return new HealthyDietFoodModel();
    }
}
