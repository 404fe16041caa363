/*
 * Builds each page's view in a fixed order every time the fragment creates its view, and keeps the
 * host context from onAttach for subclasses.
 */
package com.vellelin.diabetes.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A page: its layout from getLayoutRes() bound by ButterKnife, its arguments read, then
 * initView(). The bound views stay with the fragment after its view is destroyed, so a page
 * that the pager let go still answers what it showed.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    protected abstract void managerArguments();

    public abstract int getLayoutRes();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        // Arguments are read after binding and before initView, so initView can use both the views
        // and the arguments.
        managerArguments();
        initView();
        return view;
    }
}
