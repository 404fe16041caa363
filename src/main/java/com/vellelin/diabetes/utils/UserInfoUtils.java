/*
 * Stores the signed-in user under one key and reads single values back out of it. Every getter
 * parses the whole JSON again, and the two value getters return an empty string instead of null
 * when the user or the part they need is missing.
 */
package com.vellelin.diabetes.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.vellelin.diabetes.ui.login.entity.UserBean;

/**
 * Keeps the signed-in user as JSON in SharedPreferences.
 */
public class UserInfoUtils {
    private static final String PREFS = "user";
    private static final String KEY_USER = "userInfo";

    /**
     * Returns null when no user is stored.
     */
    public static UserBean getUserInfo(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public static void setUserInfo(Context context, UserBean userBean) {
        // Replaces the stored user as a whole; apply writes in the background, but the next
        // getUserInfo already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_USER, new Gson().toJson(userBean)).apply();
    }

    public static String getUid(Context context) {
        UserBean userBean = getUserInfo(context);
        // getUserId itself may still return null; only a missing user or missing user info is
        // turned into an empty string.
        return userBean == null || userBean.getUserinfo() == null ? "" : userBean.getUserinfo().getUserId();
    }

    /**
     * The daily calories of the stored menu.
     */
    public static String getAllHots(Context context) {
        UserBean userBean = getUserInfo(context);
        return userBean == null || userBean.getUserrecipes() == null ? "" : userBean.getUserrecipes().getAllHots();
    }
}
