/*
 * A drag-to-pick scale in which each tick stands for one step of value and sits spacing pixels
 * from the next. onDraw places ticks relative to the current value, so the scale appears to slide
 * under the fixed centre line. setValue fixes the range and step and snaps the value without
 * notifying anyone. onTouchEvent turns horizontal movement into value changes, keeps the
 * fractional part in dragValue, and calls the listener only when the snapped value changes. snap
 * is the one place that keeps value inside min..max and on the step grid.
 */
package com.vellelin.diabetes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.vellelin.diabetes.R;

/**
 * A horizontal ruler for picking a value: the scale moves under a fixed centre line as the user
 * drags it, and the value under the line changes in whole steps between min and max. Each change
 * is reported to the {@link OnValueChangeListener}.
 */
public class RulerView extends View {

    /** Told the new value each time a drag moves the ruler by at least one step. */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** Distance between two ticks, in px. */
    private final float spacing;

    private float min = 0f;
    private float max = 100f;
    private float step = 1f;
    private float value = 0f;
    /** The unsnapped value while dragging, so slow drags add up to whole steps. */
    private float dragValue;
    /**
     * The x of the previous touch event; each move adds only the distance travelled since then.
     */
    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        spacing = 10 * density;
        tickPaint.setStrokeWidth(1 * density);
        tickPaint.setColor(ContextCompat.getColor(context, R.color.text_gray_color));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_black_color));
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    /**
     * Sets the range, the step and the value under the centre line (moved into the range and
     * onto a step). Does not call the listener.
     */
    public void setValue(float selected, float min, float max, float step) {
        // A reversed range is swapped and a zero or negative step becomes 1, so the divisions by
        // step in snap and onDraw never divide by zero.
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
        this.step = step > 0 ? step : 1f;
        this.value = snap(selected);
        // dragValue restarts from the snapped value, so a later drag does not continue from an old
        // position.
        this.dragValue = this.value;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float snap(float raw) {
        float clamped = Math.max(min, Math.min(max, raw));
        // The grid is counted from min, not from 0: with min 1 and step 2 the values are 1, 3, 5
        // and so on.
        float snapped = min + Math.round((clamped - min) / step) * step;
        // Rounding can pass max when the range is not a multiple of step: with min 0, max 10 and
        // step 4, 10 rounds to 12 and is cut back to 10, a value off the grid.
        snapped = Math.min(max, snapped);
        // Drops float noise such as 174.99998.
        return Math.round(snapped * 1000f) / 1000f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragValue = value;
                ViewParent parent = getParent();
                if (parent != null) {
                    // Asks the parent chain not to intercept the rest of this gesture, so a
                    // scrolling container cannot take the drag away.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Returning true on down is what makes this view receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // Dragging left brings larger values under the line.
                dragValue -= (x - lastX) / spacing * step;
                // Example at density 2 (spacing 20 px) and step 1: a 30 px drag to the left adds
                // 1.5, taking 50 to 51.5, which snaps to 52. Clamping here stops a drag past
                // either end from building up distance that would have to be dragged back first.
                dragValue = Math.max(min, Math.min(max, dragValue));
                lastX = x;
                float snapped = snap(dragValue);
                // Because snapped values are compared, a slow drag changes nothing until the
                // unsnapped value crosses half a step, and the listener is called once per change.
                if (snapped != value) {
                    value = snapped;
                    if (listener != null) {
                        listener.onValueChange(value);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover fraction is dropped when the finger lifts, so the next drag starts
                // from the value on screen.
                dragValue = value;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 300 × 80 dp when the parent leaves the size open.
        int w = resolveSize((int) (300 * density), widthMeasureSpec);
        int h = resolveSize((int) (80 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float cx = width / 2f;
        float top = getPaddingTop();
        float longTick = height * 0.45f;
        // There is one tick per step from min; with min 0, max 100 and step 0.5 that is 200 steps
        // and 201 ticks.
        int count = Math.round((max - min) / step);
        for (int i = 0; i <= count; i++) {
            float tickValue = min + i * step;
            // Each tick is placed at its distance from the current value, counted in steps and
            // multiplied by spacing, so the current value always lies on the centre line.
            float x = cx + (tickValue - value) / step * spacing;
            // Ticks more than one spacing outside the view are skipped.
            if (x < -spacing || x > width + spacing) {
                continue;
            }
            // Tick length depends on the index from min: every tenth tick is long and labelled,
            // every fifth is 0.7 of that, and the rest are 0.45. With step 0.5 and min 0, the
            // labels fall on 0, 5, 10 and so on.
            float len = i % 10 == 0 ? longTick : (i % 5 == 0 ? longTick * 0.7f : longTick * 0.45f);
            canvas.drawLine(x, top, x, top + len, tickPaint);
            if (i % 10 == 0) {
                // The label's baseline sits 1.3 text heights below the end of the long tick.
                canvas.drawText(format(tickValue), x, top + longTick + textPaint.getTextSize() * 1.3f, textPaint);
            }
        }
        // The centre line is drawn last and is 1.2 times the long tick, so it stands above the
        // scale.
        canvas.drawLine(cx, top, cx, top + longTick * 1.2f, linePaint);
    }

    private static String format(float v) {
        // Whole values print without decimals, so 60.0 shows as 60; other values get one decimal,
        // so 62.5 shows as 62.5, and Locale.US keeps the dot.
        if (v == Math.round(v)) {
            return String.valueOf(Math.round(v));
        }
        return String.format(java.util.Locale.US, "%.1f", v);
    }
}
