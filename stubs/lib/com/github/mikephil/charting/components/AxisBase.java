/*
 * Stand-in for MPAndroidChart 3.0.x (not served by any registry): only the members this app calls.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/** An axis: its line, grid lines, label spacing, range and label formatter. */
public abstract class AxisBase extends ComponentBase {
    private int mAxisLineColor = 0xFF888888;
    private float mAxisLineWidth = 1f;
    private boolean mDrawGridLines = true;
    private int mGridColor = 0xFFDDDDDD;
    private float mGridLineWidth = 1f;
    /**
     * This step is always used as the smallest label step, even if setGranularity is never called,
     * so label steps below 1 can't appear here, whereas in the library granularity stays off until
     * it is set.
     */
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private float mAxisMinimum = Float.NaN;
    private float mAxisMaximum = Float.NaN;
    private IAxisValueFormatter mValueFormatter;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Axis line width, in dp. */
    public void setAxisLineWidth(float widthDp) {
        mAxisLineWidth = widthDp;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** Grid line width, in dp. */
    public void setGridLineWidth(float widthDp) {
        mGridLineWidth = widthDp;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** About how many labels the axis shows. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** The fixed minimum, or NaN when the range follows the data. */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    /** The fixed maximum, or NaN when the range follows the data. */
    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The label for a value: from the formatter if one is set, else the plain number. */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            String label = mValueFormatter.getFormattedValue(value, this);
            return label == null ? "" : label;
        }
        // With no formatter, whole numbers are shown bare and all others with one decimal, whereas
        // the library's default formatter picks how many decimals to show from the label step.
        if (Math.abs(value - Math.round(value)) < 1e-4f) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
