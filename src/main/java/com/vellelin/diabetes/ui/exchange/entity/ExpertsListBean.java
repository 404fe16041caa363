/*
 * Holds one expert's picture URL, name and remark; with no setters or constructor, only reflective
 * filling such as Gson's sets them.
 */
package com.vellelin.diabetes.ui.exchange.entity;

public class ExpertsListBean {
    private String doctorImageurl;
    private String doctorName;
    private String doctorRemark;

    public String getDoctorImageurl() {
        return doctorImageurl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorRemark() {
        return doctorRemark;
    }
}
