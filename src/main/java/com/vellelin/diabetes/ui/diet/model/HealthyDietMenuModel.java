/*
 * Empty model for the menu screen's contract, adding no members to what BaseModel provides.
 */
package com.vellelin.diabetes.ui.diet.model;

import com.vellelin.diabetes.base.BaseModel;
import com.vellelin.diabetes.ui.diet.contract.IHealthyDietMenuContract;

public class HealthyDietMenuModel extends BaseModel implements IHealthyDietMenuContract.Model {
}
