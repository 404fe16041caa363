/*
 * Serves pages from the list passed in, position for position; the list is held, not copied, so
 * getCount follows its current size.
 */
package com.vellelin.diabetes.ui.diet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through a fixed list of fragments.
 */
public class MyAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MyAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus 1 throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
