/*
 * Stand-in for MPAndroidChart 3.0.x (not served by any registry): only the members this app calls.
 */
package com.github.mikephil.charting.utils;

/** Passed to value formatters, as in the library; this stand-in keeps no state in it. */
public class ViewPortHandler {
}
