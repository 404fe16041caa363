/*
 * Stand-in for the StatusBarUtil library (com.jaeger.library, not served by any registry): only
 * the members this app calls.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Status bar helpers. */
public class StatusBarUtil {
    /** Views already pushed down, so that a second call does not push them again. */
    private static final Set<View> OFFSET_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private StatusBarUtil() {
    }

    /**
     * Lets the window draw under the status bar, tints the bar black with the given alpha
     * (0-255), and pushes needOffsetView down by the status bar's height (once) so that it is not
     * covered.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int alpha = Math.max(0, Math.min(255, statusBarAlpha));
        // The library tints by adding a translucent black view over the status bar area, and does
        // nothing below Android 4.4. This stub sets the bar colour directly.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));

        if (needOffsetView != null && !OFFSET_VIEWS.contains(needOffsetView)) {
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.topMargin += getStatusBarHeight(activity);
                needOffsetView.setLayoutParams(margins);
                OFFSET_VIEWS.add(needOffsetView);
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
