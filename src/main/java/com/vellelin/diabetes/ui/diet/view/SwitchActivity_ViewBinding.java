/*
 * Looks up SwitchActivity's back icon, right title text, title bar, score text, confirm button and
 * details text under the given root. It stores them in the activity's fields, which
 * SwitchActivity.init then uses. No listeners are attached, so unbind only nulls the fields.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class SwitchActivity_ViewBinding implements Unbinder {
  private SwitchActivity target;

  public SwitchActivity_ViewBinding(SwitchActivity target) {
    // Searching from the decor view means every id must exist in the activity's content view
    // before this runs; a missing one makes findRequiredViewAsType fail.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchActivity_ViewBinding(SwitchActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvNextScore = Utils.findRequiredViewAsType(source, R.id.tv_next_score, "field 'tvNextScore'", TextView.class);
    target.switchConfirmBtn = Utils.findRequiredViewAsType(source, R.id.switch_confirm_btn, "field 'switchConfirmBtn'", TextView.class);
    target.tvSwitchDetails = Utils.findRequiredViewAsType(source, R.id.tv_switch_details, "field 'tvSwitchDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    SwitchActivity target = this.target;
    // Clearing is allowed once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleRight = null;
    target.rlTitle = null;
    target.tvNextScore = null;
    target.switchConfirmBtn = null;
    target.tvSwitchDetails = null;
  }
}
