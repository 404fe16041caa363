/*
 * Binds ArticleActivity's view fields and its back-button click. The two-argument constructor
 * looks up each required view under source, checks its type and assigns it into the activity. It
 * also routes clicks on title_back through a debouncing listener to onViewClicked. unbind later
 * nulls the same fields and detaches that listener.
 */
package com.vellelin.diabetes.ui.article.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  private View view2131231097;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target) {
    // With only the activity given, lookups start at its window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener from this same view.
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    // A second unbind fails fast here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.mRecycler = null;
    target.refreshLayout = null;

    // Removing the listener drops its captured reference to the activity.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
