/*
 * Holds one titled group of range rows for display; titles, ranges and points are text fixed at
 * construction, while each row's select flag can change.
 */
package com.vellelin.diabetes.ui.diet.entity;

import java.util.List;

/**
 * One factor of the risk score table: its title and its rows of range and points.
 */
public class SwitchDialogItemBean {
    private final String title;
    private final List<ContentBean> contentBeans;

    public SwitchDialogItemBean(String title, List<ContentBean> contentBeans) {
        this.title = title;
        // The row list is kept as given, so rows changed through getContentBeans change this item
        // too.
        this.contentBeans = contentBeans;
    }

    public String getTitle() {
        return title;
    }

    public List<ContentBean> getContentBeans() {
        return contentBeans;
    }

    /**
     * A row: the range, its points, and whether the user falls in it.
     */
    public static class ContentBean {
        private final String name;
        private final String score;
        /**
         * false until setSelect is called.
         */
        private boolean select;

        public ContentBean(String name, String score) {
            this.name = name;
            this.score = score;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
