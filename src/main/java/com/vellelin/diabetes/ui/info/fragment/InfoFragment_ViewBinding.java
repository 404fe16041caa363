/*
 * Connects InfoFragment to its inflated layout through ButterKnife. The constructor looks up each
 * view by id, stores it in the fragment's package-visible fields and routes taps on tv_select_info
 * to onViewClicked. unbind reverses this by dropping the fields and the listener, and it may be
 * called only once.
 */
package com.vellelin.diabetes.ui.info.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;
import com.vellelin.diabetes.widget.RulerView;

public class InfoFragment_ViewBinding implements Unbinder {
    private InfoFragment target;

    private View tvSelectInfoView;

    public InfoFragment_ViewBinding(final InfoFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, so the
        // layout and these fields must stay in step.
        target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
        target.tvSelectValue = Utils.findRequiredViewAsType(source, R.id.tv_select_value, "field 'tvSelectValue'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RulerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_select_info, "field 'tvSelectInfo' and method 'onViewClicked'");
        target.tvSelectInfo = Utils.castView(view, R.id.tv_select_info, "field 'tvSelectInfo'", TextView.class);
        // Kept here so that unbind can detach the listener after the fragment's field has been
        // nulled.
        tvSelectInfoView = view;
        // The debouncing listener ignores rapid repeat taps, so one press cannot advance the pager
        // twice or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        InfoFragment target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfoTitle = null;
        target.tvSelectValue = null;
        target.tvCompany = null;
        target.rulerView = null;
        target.tvSelectInfo = null;
        target.ivIcon = null;

        tvSelectInfoView.setOnClickListener(null);
        tvSelectInfoView = null;
    }
}
