/*
 * Finds the back and open buttons, gives each a debounced click listener that forwards to
 * onViewClicked, and keeps the views so unbind can detach the listeners.
 */
package com.vellelin.diabetes.ui.jump;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class JumpMonitorActivity_ViewBinding implements Unbinder {
  private JumpMonitorActivity target;

  private View ivBackView;
  private View ivOpenView;

  public JumpMonitorActivity_ViewBinding(JumpMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JumpMonitorActivity_ViewBinding(final JumpMonitorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
  }
}
