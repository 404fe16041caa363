/*
 * Binds the fragment's list and next-button fields to views found by id in the given root view,
 * and clears them again on unbind.
 */
package com.vellelin.diabetes.ui.diet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class HealthyDietFoodFragment_ViewBinding implements Unbinder {
  private HealthyDietFoodFragment target;

  public HealthyDietFoodFragment_ViewBinding(HealthyDietFoodFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the field in the message.
    target.rvHealthyDietFoodFrgList = Utils.findRequiredViewAsType(source, R.id.rv_healthy_diet_food_frg_list, "field 'rvHealthyDietFoodFrgList'", RecyclerView.class);
    target.tvHealthyDietFoodFrgNext = Utils.findRequiredViewAsType(source, R.id.tv_healthy_diet_food_frg_next, "field 'tvHealthyDietFoodFrgNext'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthyDietFoodFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHealthyDietFoodFrgList = null;
    target.tvHealthyDietFoodFrgNext = null;
  }
}
