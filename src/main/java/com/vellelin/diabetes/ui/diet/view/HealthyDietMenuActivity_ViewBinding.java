/*
 * Binds HealthyDietMenuActivity's title_back, title_right, heat text and RecyclerView fields, and
 * sends title_back clicks through a debouncing listener to onViewClicked. The one-argument
 * constructor searches the decor view; unbind nulls the fields, detaches the listener and can run
 * only once.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class HealthyDietMenuActivity_ViewBinding implements Unbinder {
    private HealthyDietMenuActivity target;
    private View view2131231097;

    @UiThread
    public HealthyDietMenuActivity_ViewBinding(HealthyDietMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyDietMenuActivity_ViewBinding(final HealthyDietMenuActivity target, View source) {
        this.target = target;

        View view;
        // title_back is both a field and a click target, so it is looked up once, cast for the
        // field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131231097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.tvHealthyDietTotalHeat = Utils.findRequiredViewAsType(source, R.id.tv_healthy_diet_total_heat, "field 'tvHealthyDietTotalHeat'", TextView.class);
        target.rvHealthyDietMenu = Utils.findRequiredViewAsType(source, R.id.rv_healthy_diet_menu, "field 'rvHealthyDietMenu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthyDietMenuActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleRight = null;
        target.tvHealthyDietTotalHeat = null;
        target.rvHealthyDietMenu = null;

        // Detaching the listener stops the view from calling back into the activity.
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
    }
}
