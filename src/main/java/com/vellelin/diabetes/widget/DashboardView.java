/*
 * Draws a risk-score gauge: a full-length track arc in the divider colour, a second arc over it
 * whose length is the score's share of the maximum, and the score as text at the arc's centre.
 * setRealTimeValue clamps and stores the score and asks for a redraw. onDraw fits the largest arc
 * the padded area allows and picks the fill and text colour from the score.
 */
package com.vellelin.diabetes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.vellelin.diabetes.R;

/**
 * A gauge for the diabetes risk score: a 240° arc from 0 to {@link #MAX_VALUE}, filled up to the
 * score, with the score written in its middle. Scores from {@link #HIGH_RISK} up are drawn in the
 * warning colour.
 */
public class DashboardView extends View {
    /** The highest score the risk table can give (18 + 10 + 5 + 10 + 6 + 2). */
    public static final int MAX_VALUE = 51;
    /** Scores from here up count as high risk. */
    public static final int HIGH_RISK = 25;
    /**
     * Canvas angles run clockwise from 3 o'clock, so the arc starts at 150° (lower left), passes
     * over the top, and ends at 30° (lower right), leaving its gap at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;
    private int value;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 12 dp, and the radius calculation in onDraw leaves room for it.
        arcPaint.setStrokeWidth(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /** Shows this score; values outside 0..MAX_VALUE are drawn at the nearer end. */
    public void setRealTimeValue(int value) {
        // Example: 60 is drawn as 51, and -3 as 0.
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 200 × 150 dp, the 4:3 shape the 240° arc needs.
        int w = resolveSize((int) (200 * density), widthMeasureSpec);
        int h = resolveSize((int) (150 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The arc reaches half a radius below its centre, so it needs 1.5 radii of height (plus
        // the stroke) and 2 radii of width.
        float radius = Math.min(width / 2f - stroke, (height - 1.5f * stroke) / 1.5f);
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        // The centre sits one stroke plus one radius below the top, so the top of the arc's stroke
        // stays inside the padding.
        float cy = getPaddingTop() + stroke + radius;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);

        // The fill and the text share this colour, so at 25 and above both switch together.
        int color = ContextCompat.getColor(getContext(),
                value >= HIGH_RISK ? R.color.price_color : R.color.main_color);
        // Nothing is filled at 0, which leaves only the track.
        if (value > 0) {
            arcPaint.setColor(color);
            // Example: a score of 25 gives 240 × 25 / 51 ≈ 117.6°, a little under half the arc.
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * value / MAX_VALUE, false, arcPaint);
        }

        textPaint.setColor(color);
        textPaint.setTextSize(radius * 0.6f);
        // The baseline is a third of the text size below the centre, which puts the digits roughly
        // in the middle of the arc's circle.
        canvas.drawText(String.valueOf(value), cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }
}
