/*
 * Wraps a view's click listener so taps closer together than INTERVAL milliseconds are dropped;
 * the single instance holds no state, each view's listener keeps its own last time.
 */
package com.vellelin.diabetes.manager;

import android.os.SystemClock;
import android.view.View;

/**
 * Lets a view take one click per short interval, so a double tap does its job once.
 */
public class ClickManager {
    private static final long INTERVAL = 500;
    private static final ClickManager instance = new ClickManager();

    public interface OnSingleClickListener {
        void onClick();
    }

    public static ClickManager getInstance() {
        return instance;
    }

    public void singleClick(View view, OnSingleClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starting at -500 lets the first tap through; taps at 1000, 1300 and 1500 give gaps
            // 1500, 300 and 500, so the first and third run.
            private long lastClick = -INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick >= INTERVAL) {
                    lastClick = now;
                    listener.onClick();
                }
            }
        });
    }
}
