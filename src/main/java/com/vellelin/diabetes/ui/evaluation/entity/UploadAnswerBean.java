/*
 * Built with each question and its answer slots, then filled in place through the setters before
 * upload; userId is kept beside the list.
 */
package com.vellelin.diabetes.ui.evaluation.entity;

import java.util.List;

/**
 * The risk-factor survey as it is uploaded: one content per factor, each with its question, the
 * answer and the risk label the answer gives (empty for none).
 */
public class UploadAnswerBean {
    private List<UploadAnswerContentBean> contents;
    private String userId;

    /**
     * The content list is kept as given, so editing it or its items after construction changes
     * what is uploaded.
     */
    public UploadAnswerBean(List<UploadAnswerContentBean> contents, String userId) {
        this.contents = contents;
        this.userId = userId;
    }

    public List<UploadAnswerContentBean> getContents() {
        return contents;
    }

    public static class UploadAnswerContentBean {
        private String question;
        private String answer;
        private String labelName;
        private List<UploadChildAnswerBean> child;

        public UploadAnswerContentBean(String question, String answer, String labelName, List<UploadChildAnswerBean> child) {
            this.question = question;
            this.answer = answer;
            this.labelName = labelName;
            this.child = child;
        }

        /**
         * Overwrites the previous answer; the label is set separately, so a changed answer needs
         * its label updated too.
         */
        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        /**
         * Returns the list itself, so sub-answers are changed in place through it.
         */
        public List<UploadChildAnswerBean> getChild() {
            return child;
        }

        public static class UploadChildAnswerBean {
            private String question;
            private String answer;
            private String labelName;

            public UploadChildAnswerBean(String question, String answer, String labelName) {
                this.question = question;
                this.answer = answer;
                this.labelName = labelName;
            }

            /**
             * The only getter of a sub-answer, so a caller can test whether one has been given
             * yet.
             */
            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }
        }
    }
}
