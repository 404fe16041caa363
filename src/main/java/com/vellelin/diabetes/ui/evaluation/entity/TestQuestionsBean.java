/*
 * Holds one survey page built in code; a page of several questions nests further TestQuestionsBean
 * objects in child, and every option value stays text.
 */
package com.vellelin.diabetes.ui.evaluation.entity;

import java.util.List;

/**
 * One page of the risk-factor survey: the question, a tip, its options and, for a page of
 * several questions, the sub-questions.
 */
public class TestQuestionsBean {
    private String title;
    private String tip;
    /**
     * optionBean lists this page's answers; child lists sub-pages of the same type, so the
     * structure can nest to any depth.
     */
    private List<OptionBean> optionBean;
    private List<TestQuestionsBean> child;

    public TestQuestionsBean(String title, String tip, List<OptionBean> optionBean, List<TestQuestionsBean> child) {
        this.title = title;
        this.tip = tip;
        // The lists are kept as given, not copied, so a list changed later shows through this
        // page.
        this.optionBean = optionBean;
        this.child = child;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public List<OptionBean> getOptionBean() {
        return optionBean;
    }

    /**
     * An answer: chosen ("select") or a value to enter ("write", title being its format), the risk
     * factor it gives, the advice it gives, and for a value the bounds of the risk with whether
     * each is closed or open.
     */
    public static class OptionBean {
        private String title;
        private String optionType;
        private String factors;
        private String proposal;
        private String min;
        private String minType;
        private String max;
        private String maxType;

        /**
         * All eight values are strings, so a numeric bound such as 18.5 arrives as "18.5" and must
         * be parsed before it is compared with an entered value.
         */
        public OptionBean(String title, String optionType, String factors, String proposal,
                          String min, String minType, String max, String maxType) {
            this.title = title;
            this.optionType = optionType;
            this.factors = factors;
            this.proposal = proposal;
            this.min = min;
            this.minType = minType;
            this.max = max;
            this.maxType = maxType;
        }

        public String getTitle() {
            return title;
        }

        public String getOptionType() {
            return optionType;
        }

        public String getFactors() {
            return factors;
        }

        public String getProposal() {
            return proposal;
        }
    }
}
