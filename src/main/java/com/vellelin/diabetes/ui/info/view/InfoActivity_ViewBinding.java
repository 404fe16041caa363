/*
 * Looks up the title bar views and the pager in the activity's view tree and assigns them to
 * InfoActivity's fields, and clears them on unbind. Butter Knife's findRequiredViewAsType throws
 * if an id is missing or the view has another type, so the layout must contain all four.
 */
package com.vellelin.diabetes.ui.info.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.widget.NoScrollViewPager;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  public InfoActivity_ViewBinding(InfoActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.nvpInfoContent = Utils.findRequiredViewAsType(source, R.id.nvp_info_content, "field 'nvpInfoContent'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.nvpInfoContent = null;
  }
}
