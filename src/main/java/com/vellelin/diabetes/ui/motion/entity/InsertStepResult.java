/*
 * Read-only result that carries one ready-formatted percentage string, which callers show as it
 * is.
 */
package com.vellelin.diabetes.ui.motion.entity;

public class InsertStepResult {
    /**
     * The share of users who walked fewer steps today, e.g. "62.5%".
     */
    private String percentage;

    public String getPercentage() {
        return percentage;
    }
}
