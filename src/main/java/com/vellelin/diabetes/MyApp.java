/*
 * Keeps the running Application in a static field once onCreate runs, and stores the login flag in
 * the private "app" preferences. getInstance returns null until onCreate has run.
 */
package com.vellelin.diabetes;

import android.app.Application;
import android.content.Context;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

public class MyApp extends Application {
    private static final String PREFS = "app";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BGASwipeBackHelper.init(this, null);
    }

    /**
     * The login flag is kept across restarts.
     */
    public void setIsLogin(boolean isLogin) {
        // apply updates the in-memory preferences at once and writes to disk later, so an isLogin
        // call made right after already sees the new value.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_IS_LOGIN, isLogin).apply();
    }

    public boolean isLogin() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_IS_LOGIN, false);
    }
}
