/*
 * Connects HealthyDietActivity's view fields to its layout and sends title_back clicks to
 * onViewClicked, then undoes both on unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one does the lookups and keeps the clicked view so its listener can
 * be removed later. unbind can run only once.
 */
package com.vellelin.diabetes.ui.diet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class HealthyDietActivity_ViewBinding implements Unbinder {
    private HealthyDietActivity target;
    private View view2131231097;

    @UiThread
    public HealthyDietActivity_ViewBinding(HealthyDietActivity target) {
        // The decor view is searched, so the activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthyDietActivity_ViewBinding(final HealthyDietActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.ivHealthyTip = Utils.findRequiredViewAsType(source, R.id.iv_healthy_tip, "field 'ivHealthyTip'", ImageView.class);
        target.rbHealthyDietBedRest = Utils.findRequiredViewAsType(source, R.id.rb_healthy_diet_bed_rest, "field 'rbHealthyDietBedRest'", RadioButton.class);
        target.rbHealthyDietMildManualWorkers = Utils.findRequiredViewAsType(source, R.id.rb_healthy_diet_mild_manual_workers, "field 'rbHealthyDietMildManualWorkers'", RadioButton.class);
        target.rbHealthyDietModerateManualWorkers = Utils.findRequiredViewAsType(source, R.id.rb_healthy_diet_moderate_manual_workers, "field 'rbHealthyDietModerateManualWorkers'", RadioButton.class);
        target.rbHealthyDietHeavyManualWorkers = Utils.findRequiredViewAsType(source, R.id.rb_healthy_diet_heavy_manual_workers, "field 'rbHealthyDietHeavyManualWorkers'", RadioButton.class);
        target.rgHealthyDietPhysicalExhaustion = Utils.findRequiredViewAsType(source, R.id.rg_healthy_diet_physical_exhaustion, "field 'rgHealthyDietPhysicalExhaustion'", RadioGroup.class);
        target.tvHealthyDiet = Utils.findRequiredViewAsType(source, R.id.tv_healthy_diet, "field 'tvHealthyDiet'", TextView.class);
        // title_back is not stored on the activity; only its click is bound, and the view is kept
        // in view2131231097 for unbind.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view2131231097 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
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
        HealthyDietActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.ivHealthyTip = null;
        target.rbHealthyDietBedRest = null;
        target.rbHealthyDietMildManualWorkers = null;
        target.rbHealthyDietModerateManualWorkers = null;
        target.rbHealthyDietHeavyManualWorkers = null;
        target.rgHealthyDietPhysicalExhaustion = null;
        target.tvHealthyDiet = null;

        // Removing the listener means the view no longer refers to the activity through it.
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
    }
}
