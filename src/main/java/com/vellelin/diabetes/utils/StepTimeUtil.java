/*
 * Stores one StepTimeBean as JSON under a single key, so each setStepTime replaces the previous
 * session. getStartStep reads that same entry back and returns only its start step.
 */
package com.vellelin.diabetes.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.vellelin.diabetes.ui.motion.entity.StepTimeBean;

/**
 * Keeps the running exercise session (its start time and the step count at its start).
 */
public class StepTimeUtil {
    private static final String PREFS = "step";
    private static final String KEY_STEP_TIME = "stepTime";

    /**
     * Returns null when no session was ever stored.
     */
    public static StepTimeBean getStepTime(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_STEP_TIME, null);
        // A fresh Gson is made on every call; the stored JSON must still match StepTimeBean's
        // fields for the read to restore them.
        return json == null ? null : new Gson().fromJson(json, StepTimeBean.class);
    }

    public static void setStepTime(Context context, StepTimeBean bean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_STEP_TIME, new Gson().toJson(bean)).apply();
    }

    public static String getStartStep(Context context) {
        StepTimeBean bean = getStepTime(context);
        // Returns null both when nothing is stored and when the stored session has no start step.
        return bean == null ? null : bean.getStartStep();
    }
}
