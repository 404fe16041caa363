/*
 * Both conversions are linear in the step count: 10000 steps give "7.00" km and "400.0" kcal.
 */
package com.vellelin.diabetes.utils;

import java.util.Locale;

/**
 * Distance and calories of a number of steps, for an average stride.
 */
public class RunUtils {
    private static final double METRES_PER_STEP = 0.7;
    private static final double KCAL_PER_STEP = 0.04;

    /**
     * Kilometres, two decimals.
     */
    public static String getDistanceByStep(long steps) {
        // Locale.US keeps a dot as the decimal separator whatever the phone's language.
        return String.format(Locale.US, "%.2f", steps * METRES_PER_STEP / 1000);
    }

    /**
     * Kilocalories, one decimal.
     */
    public static String getCalorieByStep(long steps) {
        return String.format(Locale.US, "%.1f", steps * KCAL_PER_STEP);
    }
}
