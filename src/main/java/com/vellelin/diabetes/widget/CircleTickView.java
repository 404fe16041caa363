/*
 * Draws a ring of 60 short radial lines and colours a leading share of them in the main colour.
 * setCurrentProgress clamps the percentage, cancels any running animation, and then either sets
 * progress at once or animates it from its current value; each change calls invalidate, and onDraw
 * turns progress into a tick count. The running animator is the only state kept between calls, and
 * it is cancelled on detach so that no updates arrive while the view is off screen.
 */
package com.vellelin.diabetes.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.vellelin.diabetes.R;

/**
 * A ring of ticks showing progress towards the day's step target: the share of ticks in the main
 * colour is the progress percentage.
 */
public class CircleTickView extends View {
    private static final int TICK_COUNT = 60;
    private static final long ANIMATION_MS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read once in the constructor; the sizes below are given in dp and multiplied by it.
     */
    private final float density;
    /** Progress in percent, always within 0..100. */
    private float progress;
    private ValueAnimator animator;

    public CircleTickView(Context context) {
        this(context, null);
    }

    public CircleTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // onDraw also subtracts this stroke width from the radius, so the round caps stay inside
        // the view.
        paint.setStrokeWidth(3 * density);
    }

    /**
     * Shows this percentage. Values above 100 show a full ring, negative ones and NaN an empty
     * one (steps over a target of 0 give Infinity or NaN). With animate, the ring fills from
     * its current state.
     */
    public void setCurrentProgress(double percent, boolean animate) {
        float target = (float) clamp(percent);
        // Cancelling first stops two animators from writing progress in turn; the new one starts
        // from wherever the cancelled one stopped.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            progress = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private static double clamp(double percent) {
        if (Double.isNaN(percent) || percent < 0) {
            return 0;
        }
        return Math.min(100, percent);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is 160 dp square when the parent leaves the size open; resolveSize lets an
        // exact or smaller size from the parent win.
        int size = (int) (160 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half the smaller side minus one stroke keeps the ring round in a non-square view; at 160
        // dp and density 2 this gives 160 - 6 = 154 px outer and 134 px inner.
        float outer = Math.min(cx, cy) - paint.getStrokeWidth();
        float inner = outer - 10 * density;
        // A view too small for the 10 dp ticks draws nothing.
        if (inner <= 0) {
            return;
        }
        // Example: 50% gives 30 coloured ticks, 1% gives round(0.6) = 1, and 0.5% gives round(0.3)
        // = 0.
        int done = Math.round(TICK_COUNT * progress / 100f);
        int doneColor = ContextCompat.getColor(getContext(), R.color.main_color);
        int restColor = ContextCompat.getColor(getContext(), R.color.divider_color);
        for (int i = 0; i < TICK_COUNT; i++) {
            // Ticks start at 12 o'clock and go clockwise.
            double angle = Math.toRadians(360.0 * i / TICK_COUNT - 90);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            paint.setColor(i < done ? doneColor : restColor);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, paint);
        }
    }
}
