package com.vellelin.diabetes.widget;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The text above each bar of the step chart: the day's steps as a whole number, e.g. "3120". */
public class CustomerPercentFormatter implements IValueFormatter {

    public CustomerPercentFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.valueOf(Math.round(value));
    }
}
