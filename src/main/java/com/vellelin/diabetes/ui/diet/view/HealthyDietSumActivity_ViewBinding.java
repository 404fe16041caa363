/*
 * Wires HealthyDietSumActivity's title text, list and two text views to views found under the
 * given root, and routes back-button clicks to the activity's onViewClicked. The constructor must
 * run after the content view is set, because each lookup is required and fails if its id is
 * absent. unbind undoes the wiring once.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class HealthyDietSumActivity_ViewBinding implements Unbinder {
  private HealthyDietSumActivity target;

  /**
   * Holds the back button view so that unbind can remove its click listener after the activity's
   * fields are cleared.
   */
  private View view2131231097;

  public HealthyDietSumActivity_ViewBinding(HealthyDietSumActivity target) {
    // The search root is the window's decor view, so each bound id may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public HealthyDietSumActivity_ViewBinding(final HealthyDietSumActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rvHealthyDietSum = Utils.findRequiredViewAsType(source, R.id.rv_healthy_diet_sum, "field 'rvHealthyDietSum'", RecyclerView.class);
    target.tvHealthyDietGenerateMenu = Utils.findRequiredViewAsType(source, R.id.tv_healthy_diet_generate_menu, "field 'tvHealthyDietGenerateMenu'", TextView.class);
    target.tvHealthyDietSumTip = Utils.findRequiredViewAsType(source, R.id.tv_healthy_diet_sum_tip, "field 'tvHealthyDietSumTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HealthyDietSumActivity target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once per
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rvHealthyDietSum = null;
    target.tvHealthyDietGenerateMenu = null;
    target.tvHealthyDietSumTip = null;

    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
