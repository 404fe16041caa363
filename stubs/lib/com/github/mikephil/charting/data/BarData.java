/*
 * Stand-in for MPAndroidChart 3.0.x (not served by any registry): only the members this app calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** The bar series of a chart, with how their bars and value texts look. */
public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mValueTextSize = 10f;
    private float mBarWidth = 0.85f;
    private IValueFormatter mValueFormatter;
    private float mYMin;
    private float mYMax;
    private float mXMin;
    private float mXMax;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<IBarDataSet>() : dataSets;
        notifyDataChanged();
    }

    /** Text size of the values drawn above the bars, in dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** Bar width in x-axis units (1 = the distance between neighbouring x values). */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The formatter for bar values, or null for the chart's default. */
    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** Recomputes the value ranges after the entries of a series changed. */
    public void notifyDataChanged() {
        boolean any = false;
        // With no entries, all four ranges stay 0, whereas the library leaves its extreme start
        // values in place, so callers here get zeros for an empty chart.
        mYMin = mYMax = mXMin = mXMax = 0f;
        for (IBarDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!any) {
                    mYMin = mYMax = e.getY();
                    mXMin = mXMax = e.getX();
                    any = true;
                } else {
                    mYMin = Math.min(mYMin, e.getY());
                    mYMax = Math.max(mYMax, e.getY());
                    mXMin = Math.min(mXMin, e.getX());
                    mXMax = Math.max(mXMax, e.getX());
                }
            }
        }
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }
}
