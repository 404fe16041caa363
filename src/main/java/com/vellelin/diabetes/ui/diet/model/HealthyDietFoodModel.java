/*
 * Empty model for the food screen's contract; it declares no members beyond BaseModel.
 */
package com.vellelin.diabetes.ui.diet.model;

import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietFoodContract;

public class HealthyDietFoodModel extends BaseModel implements IHealthyDietFoodContract.Model {
}
