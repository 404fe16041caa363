/*
 * Read-only list of daily step records; getList may return null, which MyXFormatter checks before
 * indexing, and that formatter maps chart bar i + 1 to list entry i.
 */
package com.vellelin.diabetes.ui.motion.entity;

import java.util.List;

/**
 * The user's daily step records, newest first.
 */
public class StepBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The day, as "yyyy-MM-dd HH:mm:ss".
         */
        private String createdDate;
        private int step;

        public String getCreatedDate() {
            return createdDate;
        }

        public int getStep() {
            return step;
        }
    }
}
