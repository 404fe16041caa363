/*
 * Turns a tapped chart entry's y value into a whole step count and shows it in a marker bubble
 * inflated from custom_marker_view, whose tvContent is bound once in the constructor.
 */
package com.vellelin.diabetes.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.vellelin.diabetes.R;

/** The bubble shown over a tapped bar of the step chart: that day's steps, e.g. "3120步". */
public class XYMarkerView extends MarkerView {
    private final TextView tvContent;

    public XYMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Math.round turns the float y into an int, so 3119.6 shows as "3120步". The text is set
        // before the superclass call, which measures and lays out the marker.
        tvContent.setText(Math.round(e.getY()) + "步");
        super.refreshContent(e, highlight);
    }
}
