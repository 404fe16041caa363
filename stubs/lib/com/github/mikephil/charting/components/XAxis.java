/*
 * Stand-in for MPAndroidChart 3.0.x (not served by any registry): only the members this app calls.
 */
package com.github.mikephil.charting.components;

/** The horizontal axis; this stand-in draws its labels below the bars. */
public class XAxis extends AxisBase {

    /** Where the labels go. */
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * BOTTOM is the default here, but the library defaults to TOP.
     */
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
