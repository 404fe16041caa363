/*
 * Stand-in for MPAndroidChart 3.0.x (not served by any registry): only the members this app calls.
 */
package com.github.mikephil.charting.components;

/** The chart's legend; this stand-in never draws one, so only enabling it is kept. */
public class Legend extends ComponentBase {
}
