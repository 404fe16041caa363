/*
 * Filled from the response JSON, with getters only: a factor's child list or any label is null
 * when the response leaves it out, so callers check before iterating.
 */
package com.vellelin.diabetes.ui.evaluation.entity;

import java.util.List;

/**
 * The stored risk-factor survey: the risk label of each factor and of its sub-items.
 */
public class ReceiveBean {
    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {
        private String labelName;
        private List<ChildBean> child;

        public String getLabelName() {
            return labelName;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String labelName;

            public String getLabelName() {
                return labelName;
            }
        }
    }
}
