/*
 * Wires BannerDetailsActivity's annotated fields and back-button handler to views found under a
 * source view, and clears them again in unbind.
 */
package com.vellelin.diabetes.ui.main.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class BannerDetailsActivity_ViewBinding implements Unbinder {
  private BannerDetailsActivity target;

  private View titleBackView;

  public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target) {
    // Without an explicit source, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BannerDetailsActivity_ViewBinding(final BannerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.scienceDetailsWv = Utils.findRequiredViewAsType(source, R.id.webView, "field 'scienceDetailsWv'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BannerDetailsActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scienceDetailsWv = null;
    target.progress = null;
    target.titleName = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
