/*
 * Binds HealthEducationActivity's view fields by resource id and wires the back button to
 * onViewClicked, then undoes all of it on unbind. The constructor that takes only the activity
 * searches the window's decor view. unbind clears the target first, so a second call throws.
 */
package com.vellelin.diabetes.ui.health.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class HealthEducationActivity_ViewBinding implements Unbinder {
  private HealthEducationActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131231097;

  public HealthEducationActivity_ViewBinding(HealthEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthEducationActivity_ViewBinding(final HealthEducationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names both the field and
    // the click method so the failure message says what is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131231097 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a burst of clicks triggers only one backward navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.ivHealthEducation = Utils.findRequiredViewAsType(source, R.id.iv_health_education, "field 'ivHealthEducation'", ImageView.class);
    target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HealthEducationActivity target = this.target;
    // A second unbind fails here with a clear message, instead of failing later on the already
    // cleared back-button field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.ivHealthEducation = null;
    target.tvLabelTitle = null;
    target.tvLabel = null;
    target.progress = null;
    target.webView = null;

    // Removing the listener drops its reference to the activity, so the unbound screen is not kept
    // alive through the view.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
