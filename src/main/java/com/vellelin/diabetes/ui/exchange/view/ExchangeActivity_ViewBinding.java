/*
 * Links ExchangeActivity's view fields to the views in its layout and routes clicks on the title
 * back view to onViewClicked. The constructor looks up each id in the source view and fails if a
 * required view is missing or has another type. unbind clears every field and the back listener
 * and can run only once per binding.
 */
package com.vellelin.diabetes.ui.exchange.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131231097;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target. Its debounced listener calls
    // onViewClicked, which goes backward through mSwipeBackHelper.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.ivExchangeCode = Utils.findRequiredViewAsType(source, R.id.iv_exchange_code, "field 'ivExchangeCode'", ImageView.class);
    target.tvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'tvWechatNumber'", TextView.class);
    target.tvCustomerServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_phone, "field 'tvCustomerServicePhone'", TextView.class);
    target.llNoPay = Utils.findRequiredViewAsType(source, R.id.ll_no_pay, "field 'llNoPay'", LinearLayout.class);
    target.llServiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_service_info, "field 'llServiceInfo'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvWxTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_title, "field 'tvWxTitle'", TextView.class);
    target.tvExchangeTwo = Utils.findRequiredViewAsType(source, R.id.tv_exchange_two, "field 'tvExchangeTwo'", TextView.class);
    target.tvExchangeOne = Utils.findRequiredViewAsType(source, R.id.tv_exchange_one, "field 'tvExchangeOne'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.ivExchangeCode = null;
    target.tvWechatNumber = null;
    target.tvCustomerServicePhone = null;
    target.llNoPay = null;
    target.llServiceInfo = null;
    target.tvPay = null;
    target.tvWxTitle = null;
    target.tvExchangeTwo = null;
    target.tvExchangeOne = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
  }
}
