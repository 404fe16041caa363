/*
 * Links ExpertsListActivity's title views, RecyclerView and refresh layout to its layout and sends
 * clicks on the title back view to onViewClicked. A lookup fails when a required id is missing or
 * has the wrong type. unbind sets every field to null and can run only once.
 */
package com.vellelin.diabetes.ui.exchange.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpertsListActivity_ViewBinding implements Unbinder {
  private ExpertsListActivity target;

  /**
   * Kept so that unbind can remove the back view's listener.
   */
  private View view2131231097;

  public ExpertsListActivity_ViewBinding(ExpertsListActivity target) {
    // The decor view serves as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertsListActivity_ViewBinding(final ExpertsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131231097 = view;
    // The debounced listener calls onViewClicked, which goes backward through mSwipeBackHelper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.m_recycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpertsListActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.mRecycler = null;
    target.refreshLayout = null;

    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
