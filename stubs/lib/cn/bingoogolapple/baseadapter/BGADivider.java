/*
 * Stand-in for the BGA base adapter library (not served by any registry): only the members this
 * app calls.
 */
package cn.bingoogolapple.baseadapter;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * An item decoration that leaves a gap below every row but the last and fills it with a plain
 * line of one colour, for a vertical list.
 */
public class BGADivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private int mColor = 0xFFE0E0E0;
    private boolean mColorIsResId;
    private int mSizeDp = 1;

    private BGADivider() {
        mPaint.setStyle(Paint.Style.FILL);
    }

    public static BGADivider newShapeDivider() {
        return new BGADivider();
    }

    /** Sets the line colour: a colour resource id when isResId, otherwise an ARGB colour. */
    public BGADivider setColor(int color, boolean isResId) {
        mColor = color;
        mColorIsResId = isResId;
        return this;
    }

    public BGADivider setSizeDp(int sizeDp) {
        mSizeDp = sizeDp;
        return this;
    }

    private int sizePx(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        return Math.round(mSizeDp * density);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : sizePx(parent));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int color = mColor;
        if (mColorIsResId) {
            try {
                color = ContextCompat.getColor(parent.getContext(), mColor);
            } catch (Resources.NotFoundException e) {
                color = 0;
            }
        }
        mPaint.setColor(color);
        int size = sizePx(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + size, mPaint);
        }
    }
}
