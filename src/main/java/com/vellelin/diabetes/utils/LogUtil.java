/*
 * Writes error-level log lines under one fixed tag; String.valueOf turns a null message into the
 * text null instead of failing.
 */
package com.vellelin.diabetes.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "diabetes";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
