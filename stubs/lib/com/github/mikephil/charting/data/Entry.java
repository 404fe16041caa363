/*
 * Stand-in for MPAndroidChart 3.0.x (not served by any registry): only the members this app calls.
 */
package com.github.mikephil.charting.data;

/** One point of a chart: an x and a y value. */
public class Entry {
    private final float mX;
    private final float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    @Override
    public String toString() {
        return "Entry, x: " + mX + " y: " + mY;
    }
}
