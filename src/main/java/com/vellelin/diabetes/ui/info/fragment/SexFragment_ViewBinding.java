/*
 * Attaches SexFragment to its layout with ButterKnife. It finds the two icons and the confirm
 * text, stores them in the fragment, and sends taps on all three to the single onViewClicked,
 * which tells them apart by view id. unbind clears the fields and detaches each listener, and it
 * throws if called twice.
 */
package com.vellelin.diabetes.ui.info.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellelin.diabetes.R;

public class SexFragment_ViewBinding implements Unbinder {
    private SexFragment target;

    private View manView;

    private View womanView;

    private View selectSexView;

    public SexFragment_ViewBinding(final SexFragment target, View source) {
        this.target = target;

        // One local is reused for all three views; each view is also saved in its own field so
        // that unbind can remove its listener later.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_sex_man, "field 'ivSexMan' and method 'onViewClicked'");
        target.ivSexMan = Utils.castView(view, R.id.iv_sex_man, "field 'ivSexMan'", ImageView.class);
        manView = view;
        // Debounced so quick repeat taps are ignored; the other two listeners work the same way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, because onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sex_woman, "field 'ivSexWoman' and method 'onViewClicked'");
        target.ivSexWoman = Utils.castView(view, R.id.iv_sex_woman, "field 'ivSexWoman'", ImageView.class);
        womanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_sex, "field 'tvSelectSex' and method 'onViewClicked'");
        target.tvSelectSex = Utils.castView(view, R.id.tv_select_sex, "field 'tvSelectSex'", TextView.class);
        selectSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind hits the check above.
        this.target = null;

        target.ivSexMan = null;
        target.ivSexWoman = null;
        target.tvSelectSex = null;

        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;
        selectSexView.setOnClickListener(null);
        selectSexView = null;
    }
}
