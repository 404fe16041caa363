/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind, not served by any registry): only
 * the members this app calls. It draws the items around the selected one and follows a vertical
 * drag; on release it snaps to the nearest item and reports it.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/** A vertical picker wheel. */
public class WheelView extends View {
    /** Items shown at once; the selected one is in the middle. */
    private static final int VISIBLE_ITEMS = 7;
    private static final float TEXT_SIZE_SP = 18f;
    private static final float LINE_SPACING = 2.4f;
    private static final int COLOR_CENTER = 0xFF2A2A2A;
    private static final int COLOR_OUT = 0xFFA8A8A8;
    private static final int COLOR_DIVIDER = 0xFFD5D5D5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final int mTouchSlop;
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    /** Scroll position in pixels: item i is centred when mScrollY == i * mItemHeight. */
    private float mScrollY;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = textSize * LINE_SPACING;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the wheel wraps around from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        snap();
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        snap();
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** The selected index, from 0 to count - 1 (0 when empty). */
    private int selectedIndex() {
        int n = count();
        if (n == 0) {
            return 0;
        }
        int index = Math.round(mScrollY / mItemHeight);
        return ((index % n) + n) % n;
    }

    /** Keeps the scroll position inside the items (or wraps it, when cyclic), on an item. */
    private void snap() {
        int n = count();
        if (n == 0) {
            mScrollY = 0;
            return;
        }
        int index = Math.round(mScrollY / mItemHeight);
        index = mCyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
        mScrollY = index * mItemHeight;
    }

    private void clampWhileDragging() {
        int n = count();
        if (!mCyclic && n > 0) {
            mScrollY = Math.max(0, Math.min((n - 1) * mItemHeight, mScrollY));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = (int) Math.ceil(mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float textWidth = 0;
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(mAdapter.getItem(i))));
        }
        int wantedWidth = (int) Math.ceil(textWidth + mItemHeight) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        mPaint.setColor(COLOR_DIVIDER);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);

        int n = count();
        if (n == 0) {
            return;
        }
        int first = (int) Math.floor(mScrollY / mItemHeight);
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2f;
        for (int k = first - VISIBLE_ITEMS / 2 - 1; k <= first + VISIBLE_ITEMS / 2 + 1; k++) {
            int index = k;
            if (mCyclic) {
                index = ((k % n) + n) % n;
            } else if (k < 0 || k >= n) {
                continue;
            }
            float y = centerY + k * mItemHeight - mScrollY;
            boolean centred = Math.abs(y - centerY) < mItemHeight / 2f;
            mPaint.setColor(centred ? COLOR_CENTER : COLOR_OUT);
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), centerX, y + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mDragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Dragging up brings the next items to the centre.
                    mScrollY -= event.getY() - mLastY;
                    clampWhileDragging();
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            // Release snaps straight to the nearest item: there is no fling here, unlike the
            // library's wheel, which keeps turning after a fast drag before it settles.
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // A tap on an item above or below the centre moves it to the centre.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    mScrollY += Math.round((event.getY() - centerY) / mItemHeight) * mItemHeight;
                    clampWhileDragging();
                    performClick();
                }
                mDragging = false;
                snap();
                invalidate();
                if (mListener != null) {
                    // The listener is called at once, inside the release; the library's wheel
                    // posts this call to run a short time after the scroll stops.
                    mListener.onItemSelected(selectedIndex());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                snap();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
