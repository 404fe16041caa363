/*
 * Stand-in for MPAndroidChart 3.0.x (not served by any registry): only the members this app calls.
 */
package com.github.mikephil.charting.components;

/** A vertical axis, with its labels outside (left of) or inside the bar area. */
public class YAxis extends AxisBase {

    /** Where the labels go. */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }
}
