/*
 * Groups four parts of the user, each null when the response leaves it out; the setters let one
 * part be replaced while the others stay as they were.
 */
package com.vellelin.diabetes.ui.login.entity;

import com.vellelin.diabetes.ui.diet.entity.MenuResultBean;
import com.vellelin.diabetes.ui.evaluation.entity.ReceiveBean;

/**
 * The signed-in user as the server answers it: account, profile, saved menu and risk survey.
 */
public class UserBean {
    private UserinfoBean userinfo;
    private UserdataBean userdata;
    /**
     * The saved menu uses the diet screens' MenuResultBean and the survey the evaluation screens'
     * ReceiveBean, so both have the same shape as those screens' data.
     */
    private MenuResultBean userrecipes;
    private ReceiveBean userrecord;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public UserdataBean getUserdata() {
        return userdata;
    }

    public void setUserdata(UserdataBean userdata) {
        this.userdata = userdata;
    }

    public MenuResultBean getUserrecipes() {
        return userrecipes;
    }

    public void setUserrecipes(MenuResultBean userrecipes) {
        this.userrecipes = userrecipes;
    }

    public ReceiveBean getUserrecord() {
        return userrecord;
    }

    public void setUserrecord(ReceiveBean userrecord) {
        this.userrecord = userrecord;
    }

    public static class UserinfoBean {
        private String userId;
        /**
         * The step goal arrives as text, so it must be parsed before it is compared with a step
         * count.
         */
        private String targetStep;

        public String getUserId() {
            return userId;
        }

        public String getTargetStep() {
            return targetStep;
        }
    }

    /**
     * The profile and the risk score computed from it; every value is text.
     */
    public static class UserdataBean {
        /**
         * Passed as userdataId to IEvaluationContract's modify request, which changes this stored
         * profile instead of creating a new one.
         */
        private String userdataId;
        private String age;
        private String sex;
        private String weight;
        private String height;
        private String systolicPressure;
        private String diastolicPressure;
        private String theWaist;
        private String diabetesHistory;
        /**
         * Text as well, so a score of 12 arrives as "12" and needs parsing before any arithmetic.
         */
        private String lastScore;

        public String getUserdataId() {
            return userdataId;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getWeight() {
            return weight;
        }

        public String getHeight() {
            return height;
        }

        public String getSystolicPressure() {
            return systolicPressure;
        }

        public String getDiastolicPressure() {
            return diastolicPressure;
        }

        public String getTheWaist() {
            return theWaist;
        }

        public String getDiabetesHistory() {
            return diabetesHistory;
        }

        public String getLastScore() {
            return lastScore;
        }
    }
}
