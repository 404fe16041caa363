/*
 * Carries eight text values across screens as a Parcelable; writeToParcel writes them in field
 * order and the Parcel constructor reads them back in that same order.
 */
package com.vellelin.diabetes.ui.evaluation.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The values of a risk evaluation, handed to the score explanation.
 */
public class InformationBean implements Parcelable {
    private String age;
    private String sex;
    private String weight;
    private String height;
    private String systolicPressure;
    private String diastolicPressure;
    private String waist;
    private String diabetes;

    public InformationBean(String age, String sex, String weight, String height, String systolicPressure,
                           String diastolicPressure, String waist, String diabetes) {
        this.age = age;
        this.sex = sex;
        this.weight = weight;
        this.height = height;
        this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure;
        this.waist = waist;
        this.diabetes = diabetes;
    }

    protected InformationBean(Parcel in) {
        // Java evaluates arguments left to right, so the eight reads land in age, sex, weight,
        // height, systolic, diastolic, waist and diabetes order, matching writeToParcel;
        // reordering either side swaps values.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString());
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

    public String getWaist() {
        return waist;
    }

    public String getDiabetes() {
        return diabetes;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(age);
        dest.writeString(sex);
        dest.writeString(weight);
        dest.writeString(height);
        dest.writeString(systolicPressure);
        dest.writeString(diastolicPressure);
        // Any value may be null; writeString and readString carry a null through unchanged.
        dest.writeString(waist);
        dest.writeString(diabetes);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a parcel; newArray gives
     * a typed array of the requested size.
     */
    public static final Creator<InformationBean> CREATOR = new Creator<InformationBean>() {
        @Override
        public InformationBean createFromParcel(Parcel source) {
            return new InformationBean(source);
        }

        @Override
        public InformationBean[] newArray(int size) {
            return new InformationBean[size];
        }
    };
}
