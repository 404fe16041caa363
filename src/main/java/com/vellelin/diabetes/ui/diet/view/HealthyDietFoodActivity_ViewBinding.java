/*
 * Binds five view fields of HealthyDietFoodActivity, one of them a NoScrollViewPager, and sends
 * title_back clicks through a debouncing listener to onViewClicked. unbind nulls those fields,
 * removes the listener and clears the stored target.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.widget.NoScrollViewPager;

public class HealthyDietFoodActivity_ViewBinding implements Unbinder {
    private HealthyDietFoodActivity target;
    private View view2131231097;

    @UiThread
    public HealthyDietFoodActivity_ViewBinding(HealthyDietFoodActivity target) {
        // Binds against the window's decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyDietFoodActivity_ViewBinding(final HealthyDietFoodActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
        target.nvpContent = Utils.findRequiredViewAsType(source, R.id.nvp_content, "field 'nvpContent'", NoScrollViewPager.class);
        target.tvSumNumber = Utils.findRequiredViewAsType(source, R.id.tv_sum_number, "field 'tvSumNumber'", TextView.class);
        // Only the click is bound here; the view is kept for unbind and not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view2131231097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthyDietFoodActivity target = this.target;
        // A second call throws because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.titleRight = null;
        target.tvTableName = null;
        target.nvpContent = null;
        target.tvSumNumber = null;

        // Detaching the listener stops the view from calling back into the activity.
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
    }
}
