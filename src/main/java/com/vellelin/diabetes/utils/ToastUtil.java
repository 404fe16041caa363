/*
 * Shows short toasts on the application context, and normal, success and warn all behave alike;
 * call them from the main thread.
 */
package com.vellelin.diabetes.utils;

import android.widget.Toast;

import com.vellelin.diabetes.MyApp;

public class ToastUtil {

    public static void normal(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void warn(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
