/*
 * Connects MotionActivity's bound fields to their views by id and routes debounced clicks on the
 * back button to onViewClicked. unbind clears those fields and the click listener. The
 * one-argument constructor looks views up under the window's decor view.
 */
package com.vellelin.diabetes.ui.motion.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.widget.CircleTickView;
import com.github.mikephil.charting.charts.BarChart;

public class MotionActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, so a second unbind throws.
     */
    private MotionActivity target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View view2131231097;

    @UiThread
    public MotionActivity_ViewBinding(MotionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MotionActivity_ViewBinding(final MotionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, naming the field, when the layout lacks the id, so a layout that
        // drops one of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        view2131231097 = view;
        // The debouncing listener keeps rapid repeat taps from each calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        target.tvExceed = Utils.findRequiredViewAsType(source, R.id.tv_exceed, "field 'tvExceed'", TextView.class);
        target.tvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tvModify'", TextView.class);
        target.bcMotion = Utils.findRequiredViewAsType(source, R.id.bc_motion, "field 'bcMotion'", BarChart.class);
        target.ctv = Utils.findRequiredViewAsType(source, R.id.ctv, "field 'ctv'", CircleTickView.class);
    }

    @Override
    public void unbind() {
        MotionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleName = null;
        target.titleRight = null;
        target.titleRightIv = null;
        target.tvCalorie = null;
        target.tvDistance = null;
        target.tvStep = null;
        target.tvTarget = null;
        target.tvExceed = null;
        target.tvModify = null;
        target.bcMotion = null;
        target.ctv = null;

        // The listener captures the activity, so removing it drops that reference.
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
    }
}
