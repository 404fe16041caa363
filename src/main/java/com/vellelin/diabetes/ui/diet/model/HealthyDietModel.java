/*
 * Empty model for the activity-level screen's contract; it declares no members of its own.
 */
package com.vellelin.diabetes.ui.diet.model;

import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietContract;

public class HealthyDietModel extends BaseModel implements IHealthyDietContract.Model {
}
