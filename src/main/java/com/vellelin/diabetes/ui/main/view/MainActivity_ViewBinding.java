/*
 * Wires views from the activity's layout into fields of a MainActivity and later clears them. The
 * constructor looks up each view by resource id under a source view and assigns it to the matching
 * field of the target. unbind nulls those same fields and drops the target reference. Construct
 * the binding after the activity's layout is set, and call unbind at most once, because a second
 * call throws.
 */
package com.vellelin.diabetes.ui.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.widget.DashboardView;
import com.vellelin.diabetes.widget.RoundNavigationIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value marks the binding as cleared, and unbind
   * checks for that.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id isn't found under source or the view is not of the given class,
   * so binding stops at the first missing or mistyped view. The quoted field text only labels that
   * error.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ivHomeAdvertisement = Utils.findRequiredViewAsType(source, R.id.iv_home_advertisement, "field 'ivHomeAdvertisement'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RoundNavigationIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.homeScienceMoreTv = Utils.findRequiredViewAsType(source, R.id.home_science_more_tv, "field 'homeScienceMoreTv'", TextView.class);
    target.homeExpertRecommendationMoreTv = Utils.findRequiredViewAsType(source, R.id.home_expert_recommendation_more_tv, "field 'homeExpertRecommendationMoreTv'", TextView.class);
    target.homeColumnRv = Utils.findRequiredViewAsType(source, R.id.home_column_rv, "field 'homeColumnRv'", RecyclerView.class);
    target.homeScienceRv = Utils.findRequiredViewAsType(source, R.id.home_science_rv, "field 'homeScienceRv'", RecyclerView.class);
    target.homeExpertRecommendationRv = Utils.findRequiredViewAsType(source, R.id.home_expert_recommendation_rv, "field 'homeExpertRecommendationRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHomeFraction = Utils.findRequiredViewAsType(source, R.id.tv_home_fraction, "field 'tvHomeFraction'", TextView.class);
    target.tvHomeFactors = Utils.findRequiredViewAsType(source, R.id.tv_home_factors, "field 'tvHomeFactors'", TextView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    target.tvHomeReGrade = Utils.findRequiredViewAsType(source, R.id.tv_home_re_grade, "field 'tvHomeReGrade'", TextView.class);
    target.tvMainTip = Utils.findRequiredViewAsType(source, R.id.tv_main_tip, "field 'tvMainTip'", TextView.class);
    target.tvMainAffirming = Utils.findRequiredViewAsType(source, R.id.tv_main_affirming, "field 'tvMainAffirming'", TextView.class);
    target.dv = Utils.findRequiredViewAsType(source, R.id.dv, "field 'dv'", DashboardView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing views, so a repeated unbind
    // reaches the null check and throws instead of running again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the seventeen fields assigned in the constructor, so the activity no longer
    // keeps references to these views after unbind.
    target.ivHomeAdvertisement = null;
    target.ivTitle = null;
    target.indicator = null;
    target.banner = null;
    target.homeScienceMoreTv = null;
    target.homeExpertRecommendationMoreTv = null;
    target.homeColumnRv = null;
    target.homeScienceRv = null;
    target.homeExpertRecommendationRv = null;
    target.refreshLayout = null;
    target.tvHomeFraction = null;
    target.tvHomeFactors = null;
    target.tvLoginOut = null;
    target.tvHomeReGrade = null;
    target.tvMainTip = null;
    target.tvMainAffirming = null;
    target.dv = null;
  }
}
