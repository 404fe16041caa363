/*
 * Draws a horizontal row of filled circles whose count and highlighted index the caller sets.
 * setLength and setSelected only store values; nothing repaints until draw() is called, which both
 * remeasures and redraws. The view measures itself to fit the row exactly and centres the row in
 * whatever width it gets.
 */
package com.vellelin.diabetes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.vellelin.diabetes.R;

/**
 * A row of dots under the home banner, one per page, the current one in the main colour. Callers
 * set the page count and the current page, then call {@link #draw()} to repaint.
 */
public class RoundNavigationIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float gap;
    /**
     * Never negative, because it is only set through setLength.
     */
    private int length;
    private int selected;

    public RoundNavigationIndicator(Context context) {
        this(context, null);
    }

    public RoundNavigationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        gap = 6 * density;
    }

    /** The number of dots. */
    public void setLength(int length) {
        this.length = Math.max(0, length);
    }

    /** The index of the highlighted dot. */
    public void setSelected(int position) {
        // Not range-checked; an index outside 0..length-1 leaves every dot white.
        this.selected = position;
    }

    /** Repaints with the current length and selection (and resizes if the length changed). */
    public void draw() {
        // requestLayout is needed because onMeasure reads length; without it a new count would be
        // drawn in the old width. This no-argument draw is a separate method from
        // View.draw(Canvas).
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots at density 2 are 12 px each with 12 px gaps, so 3 × 12 + 2 × 12 = 60 px
        // plus padding; 0 dots need only the padding.
        int w = (int) Math.ceil(length * dotSize + Math.max(0, length - 1) * gap)
                + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = length * dotSize + Math.max(0, length - 1) * gap;
        // x is the first dot's centre: half the spare width plus half a dot. The row is centred in
        // the full width, not in the padded area.
        float x = (getWidth() - total) / 2f + dotSize / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(),
                    i == selected ? R.color.main_color : R.color.white));
            canvas.drawCircle(x, y, dotSize / 2f, paint);
            x += dotSize + gap;
        }
    }
}
