/*
 * Binds ArticleDetailsActivity's views and its back-button click. The two-argument constructor
 * finds title_back once and uses that view for two things: the titleBack field, after a type
 * check, and a debouncing click listener that calls onViewClicked. It then looks up each other
 * required view under source and assigns it. unbind nulls every field, detaches the listener, and
 * may run only once.
 */
package com.vellelin.diabetes.ui.article.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  private View view2131231097;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // Without a source, lookups start at the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // castView type-checks the view already found rather than searching again, so the field and
    // the listener share one instance.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    // Kept so that unbind can detach the listener from this exact view.
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining lookups each fail at bind time if the layout lacks the id or holds a different
    // view type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.scienceDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.science_details_title_tv, "field 'scienceDetailsTitleTv'", TextView.class);
    target.scienceDetailsDateTv = Utils.findRequiredViewAsType(source, R.id.science_details_date_tv, "field 'scienceDetailsDateTv'", TextView.class);
    target.scienceDetailsType = Utils.findRequiredViewAsType(source, R.id.science_details_type, "field 'scienceDetailsType'", TextView.class);
    target.scienceDetailsWv = Utils.findRequiredViewAsType(source, R.id.science_details_wv, "field 'scienceDetailsWv'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // Clearing twice throws instead of touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.scienceDetailsTitleTv = null;
    target.scienceDetailsDateTv = null;
    target.scienceDetailsType = null;
    target.scienceDetailsWv = null;
    target.progress = null;

    // Removing the listener drops its captured reference to the activity.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
