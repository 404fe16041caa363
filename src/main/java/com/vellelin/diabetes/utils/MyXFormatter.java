/*
 * Turns chart x positions back into list indexes and trims each stored timestamp to its month and
 * day.
 */
package com.vellelin.diabetes.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.vellelin.diabetes.ui.motion.entity.StepBean;

import java.util.List;

/**
 * X-axis labels of the step chart: the bar at x = i + 1 is the day of list[i], shown as "MM-dd"
 * (createdDate is "yyyy-MM-dd HH:mm:ss"). Values between bars, or outside the list, get no label.
 */
public class MyXFormatter implements IAxisValueFormatter {
    private final List<StepBean.ListBean> mList;

    public MyXFormatter(List<StepBean.ListBean> list) {
        mList = list;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int x = Math.round(value);
        // The 0.01 tolerance lets a value such as 2.999 still label bar 3, while 2.5 rounds to 3
        // but is 0.5 away from it, so it gets no label.
        if (mList == null || Math.abs(value - x) > 0.01f) {
            return "";
        }
        // Bars start at x = 1, so x = 1 reads list[0] and x = 0 gives index -1, which gets no
        // label.
        int index = x - 1;
        if (index < 0 || index >= mList.size() || mList.get(index) == null) {
            return "";
        }
        String date = mList.get(index).getCreatedDate();
        // "yyyy-MM-dd ..." -> "MM-dd"
        if (date == null || date.length() < 10) {
            // A null date gives an empty label, and a date shorter than ten characters is shown
            // whole, so substring never runs past the end.
            return date == null ? "" : date;
        }
        return date.substring(5, 10);
    }
}
