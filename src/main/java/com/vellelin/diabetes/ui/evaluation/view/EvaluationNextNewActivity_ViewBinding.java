/*
 * Binds four views of an EvaluationNextNewActivity by resource id, including a NoScrollViewPager,
 * and wires only the back button, whose click calls the activity's no-argument onViewClicked().
 * unbind() nulls the four fields, removes that listener, and throws if it runs twice.
 */
package com.vellelin.diabetes.ui.evaluation.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.widget.NoScrollViewPager;

public class EvaluationNextNewActivity_ViewBinding implements Unbinder {
  private EvaluationNextNewActivity target;

  /**
   * The only clickable view. It is held here because the activity has no field for it and unbind()
   * must detach its listener.
   */
  private View titleBackView;

  public EvaluationNextNewActivity_ViewBinding(EvaluationNextNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationNextNewActivity_ViewBinding(final EvaluationNextNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvEvaTitle = Utils.findRequiredViewAsType(source, R.id.tv_eva_title, "field 'tvEvaTitle'", TextView.class);
    target.nvpEvaContent = Utils.findRequiredViewAsType(source, R.id.nvp_eva_content, "field 'nvpEvaContent'", NoScrollViewPager.class);
    // titleRight is bound without a listener here, unlike in EvaluationNextActivity_ViewBinding,
    // where it takes clicks.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument because the back button is the only click source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationNextNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvEvaTitle = null;
    target.nvpEvaContent = null;
    target.titleRight = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
