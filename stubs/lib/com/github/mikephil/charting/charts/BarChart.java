/*
 * Stand-in for MPAndroidChart 3.0.x (not served by any registry): only the members this app calls.
 * A plain bar chart on a Canvas: bars, their values, x labels from the axis formatter, y grid
 * lines with labels. A horizontal drag scrolls when fewer x units are visible than the axis
 * holds; a tap selects the nearest bar and shows the marker. There is no zoom.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A bar chart view. */
public class BarChart extends View {
    private static final float LABEL_TEXT_DP = 10f;
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final float mDensity;
    private final int mTouchSlop;

    private BarData mData;
    private MarkerView mMarker;
    private OnChartValueSelectedListener mListener;
    private Highlight mHighlight;
    private BarEntry mHighlightEntry;

    // Zoom and drag-highlighting do not exist here; the flags are only kept.
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mHighlightPerDrag = true;

    /** How many x units are visible at once; NaN shows the whole axis. */
    private float mVisibleXRange = Float.NaN;
    /** The x value at the left edge of the visible window. */
    private float mViewMinX = Float.NaN;

    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** The right axis; this stand-in never draws it. */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /**
     * Only the flags are stored and the chart never zooms, whereas in the library enabling scaling
     * lets the user zoom the chart by pinching or double-tapping.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Only the flag is kept, and dragging never moves the selection, whereas the library
     * re-highlights the bar under the finger while it drags.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        notifyDataSetChanged();
    }

    /** Re-reads the data after it changed, and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        if (mHighlightEntry != null && !containsEntry(mHighlightEntry)) {
            mHighlight = null;
            mHighlightEntry = null;
        }
        clampViewMinX();
        invalidate();
    }

    /** Shows between min and max x units at once (this stand-in shows max). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRange = Math.max(minXRange, maxXRange);
        clampViewMinX();
        invalidate();
    }

    // ---- ranges ----

    private float xMin() {
        float min = mXAxis.getAxisMinimum();
        if (!Float.isNaN(min)) {
            return min;
        }
        return hasEntries() ? mData.getXMin() - 0.5f : 0f;
    }

    private float xMax() {
        float max = mXAxis.getAxisMaximum();
        if (!Float.isNaN(max)) {
            return max;
        }
        return hasEntries() ? mData.getXMax() + 0.5f : 1f;
    }

    private float visibleWidth() {
        float full = Math.max(1e-3f, xMax() - xMin());
        return Float.isNaN(mVisibleXRange) || mVisibleXRange <= 0 ? full : Math.min(mVisibleXRange, full);
    }

    private void clampViewMinX() {
        float lowest = xMin();
        float highest = xMax() - visibleWidth();
        if (Float.isNaN(mViewMinX)) {
            mViewMinX = lowest;
        }
        mViewMinX = Math.max(lowest, Math.min(highest, mViewMinX));
    }

    private float yMin() {
        float min = mAxisLeft.getAxisMinimum();
        if (!Float.isNaN(min)) {
            return min;
        }
        return hasEntries() ? Math.min(0f, mData.getYMin()) : 0f;
    }

    private float yMax() {
        float max = mAxisLeft.getAxisMaximum();
        float lowest = yMin();
        if (Float.isNaN(max)) {
            // 10% headroom above the tallest bar.
            max = hasEntries() ? mData.getYMax() + Math.abs(mData.getYMax() - lowest) * 0.1f : lowest + 1f;
        }
        return max > lowest ? max : lowest + 1f;
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i).getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean containsEntry(BarEntry entry) {
        if (mData == null) {
            return false;
        }
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i) == entry) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A step of about range / count, rounded up to 1, 2 or 5 times a power of ten, not below min. */
    private static float labelStep(float range, int count, float min) {
        float raw = range / Math.max(1, count);
        if (raw <= 0 || Float.isNaN(raw) || Float.isInfinite(raw)) {
            return Math.max(min, 1f);
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double m = raw / magnitude;
        double nice = m <= 1 ? 1 : m <= 2 ? 2 : m <= 5 ? 5 : 10;
        return (float) Math.max(min, nice * magnitude);
    }

    private float xToPx(float x) {
        return mContent.left + (x - mViewMinX) / visibleWidth() * mContent.width();
    }

    private float yToPx(float y) {
        float lowest = yMin();
        float clamped = Math.max(lowest, Math.min(yMax(), y));
        return mContent.bottom - (clamped - lowest) / (yMax() - lowest) * mContent.height();
    }

    private float dp(float value) {
        return value * mDensity;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(dp(LABEL_TEXT_DP));
        if (mData == null) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        clampViewMinX();
        float textHeight = mPaint.descent() - mPaint.ascent();
        float valueTextHeight = dp(mData.getValueTextSize());
        float left = getPaddingLeft() + dp(4);
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += mPaint.measureText(mAxisLeft.getFormattedLabel(yMax())) + dp(6);
        }
        mContent.set(left,
                getPaddingTop() + valueTextHeight + dp(6),
                getWidth() - getPaddingRight() - dp(4),
                getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? textHeight + dp(mXAxis.getYOffset()) : 0));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        drawBars(canvas);
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        float lowest = yMin();
        float highest = yMax();
        float step = labelStep(highest - lowest, mAxisLeft.getLabelCount(), mAxisLeft.getGranularity());
        boolean inside = mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        for (float v = (float) (Math.ceil(lowest / step) * step); v <= highest + 1e-3f; v += step) {
            float y = yToPx(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                mPaint.setStrokeWidth(dp(mAxisLeft.getGridLineWidth()));
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            mPaint.setColor(mAxisLeft.getTextColor());
            String label = mAxisLeft.getFormattedLabel(v);
            if (inside) {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, mContent.left + dp(4), y - dp(mAxisLeft.getYOffset()) / 2f, mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, mContent.left - dp(6), y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
        mPaint.setColor(mAxisLeft.getAxisLineColor());
        mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
        canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float width = visibleWidth();
        float step = labelStep(width, mXAxis.getLabelCount(), mXAxis.getGranularity());
        float viewMax = mViewMinX + width;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) (Math.ceil(mViewMinX / step) * step); v <= viewMax + 1e-3f; v += step) {
            float x = xToPx(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            mPaint.setColor(mXAxis.getTextColor());
            canvas.drawText(mXAxis.getFormattedLabel(v), x,
                    mContent.bottom + dp(mXAxis.getYOffset()) - mPaint.ascent(), mPaint);
        }
        mPaint.setColor(mXAxis.getAxisLineColor());
        mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
    }

    private void drawBars(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float viewMax = mViewMinX + visibleWidth();
        IValueFormatter formatter = mData.getValueFormatter();
        int saved = canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() + half < mViewMinX || e.getX() - half > viewMax) {
                    continue;
                }
                float top = yToPx(e.getY());
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                if (e == mHighlightEntry) {
                    // The selected bar is drawn in its own colour at alpha 200, whereas the
                    // library leaves the bar as it is and paints the data set's highlight colour
                    // over it.
                    mPaint.setAlpha(200);
                }
                canvas.drawRect(xToPx(e.getX() - half), top, xToPx(e.getX() + half), mContent.bottom, mPaint);

                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, s, mViewPortHandler)
                        : mAxisLeft.getFormattedLabel(e.getY());
                if (text != null && !text.isEmpty()) {
                    // Value texts are always dark grey, whatever colour the data set asks for,
                    // whereas the library draws them in the data set's value text colour, black by
                    // default.
                    mPaint.setColor(Color.DKGRAY);
                    mPaint.setTextSize(dp(mData.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, xToPx(e.getX()), top - dp(3), mPaint);
                    mPaint.setTextSize(dp(LABEL_TEXT_DP));
                }
            }
        }
        canvas.restoreToCount(saved);
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null || mHighlightEntry == null) {
            return;
        }
        float x = xToPx(mHighlightEntry.getX());
        if (x < mContent.left || x > mContent.right) {
            return;
        }
        mMarker.refreshContent(mHighlightEntry, mHighlight);
        float w = mMarker.getWidth();
        float h = mMarker.getHeight();
        float left = Math.max(0, Math.min(getWidth() - w, x - w / 2f));
        float top = Math.max(0, yToPx(mHighlightEntry.getY()) - h);
        mMarker.drawAt(canvas, left, top);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop
                        && visibleWidth() < xMax() - xMin()) {
                    mDragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && mContent.width() > 0) {
                    // Scrolling stops as soon as the finger lifts, whereas the library keeps a
                    // released drag moving and slows it down, because drag deceleration is on by
                    // default there.
                    mViewMinX -= (event.getX() - mLastX) / mContent.width() * visibleWidth();
                    clampViewMinX();
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && Math.abs(event.getX() - mDownX) <= mTouchSlop) {
                    performClick();
                    selectAt(event.getX());
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the bar nearest to the tapped position, or clears the selection. */
    private void selectAt(float px) {
        BarEntry best = null;
        int bestSet = -1;
        if (mContent.width() > 0 && px >= mContent.left && px <= mContent.right) {
            float x = mViewMinX + (px - mContent.left) / mContent.width() * visibleWidth();
            float bestDistance = 0.5f;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IBarDataSet set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float distance = Math.abs(e.getX() - x);
                    if (distance <= bestDistance) {
                        bestDistance = distance;
                        best = e;
                        bestSet = s;
                    }
                }
            }
        }
        if (best == null || best == mHighlightEntry) {
            // A tap on nothing, or on the selected bar again, clears the selection.
            mHighlight = null;
            mHighlightEntry = null;
            if (mListener != null) {
                mListener.onNothingSelected();
            }
        } else {
            mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
            mHighlightEntry = best;
            if (mListener != null) {
                mListener.onValueSelected(best, mHighlight);
            }
        }
        invalidate();
    }
}
