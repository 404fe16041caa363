/*
 * Holds one meal section for the healthy-diet screens: a title, a list of food items, a running
 * total and a cap, all kept as strings. Both this class and its nested item class are Parcelable,
 * so lists of them can travel in Bundles and Intents. Parcel fields are read back by position, so
 * each writeToParcel and its matching Parcel constructor must keep the same field order.
 */
package com.vellelin.diabetes.ui.diet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HealthyDietBean implements Parcelable {
    private String title;

    private String total;

    private List<HealthyDietItemBean> menu;

    private String maxTotal;


    /**
     * The argument order differs from the field order, since maxTotal comes before total.
     */
    public HealthyDietBean(String title, List<HealthyDietItemBean> menu, String maxTotal, String total) {
        this.title = title;
        this.menu = menu;
        this.maxTotal = maxTotal;
        this.total = total;
    }

    /**
     * Leaves total and maxTotal null, so callers that later parse them as numbers must set them
     * first.
     */
    public HealthyDietBean(String title, List<HealthyDietItemBean> menu) {
        this.title = title;
        this.menu = menu;
    }

    public String getMaxTotal() {
        return maxTotal;
    }

    public void setMaxTotal(String maxTotal) {
        this.maxTotal = maxTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HealthyDietItemBean> getMenu() {
        return menu;
    }

    public void setMenu(List<HealthyDietItemBean> menu) {
        this.menu = menu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One selectable food in a section. Its number holds the chosen amount as a decimal string,
     * which the food fragment steps up or down by 0.5.
     */
    public static class HealthyDietItemBean implements Parcelable {

        private String index;
        private String number;

        private String name;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public HealthyDietItemBean(String name, String number, String index) {
            super();
            this.name = name;
            this.number = number;
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, number, index in that order, and the Parcel constructor below reads them
         * back in the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.number);
            dest.writeString(this.index);
        }

        protected HealthyDietItemBean(Parcel in) {
            this.name = in.readString();
            this.number = in.readString();
            this.index = in.readString();
        }

        /**
         * Lets Parcel and Bundle rebuild items; HealthyDietBean uses it to recreate its menu list.
         */
        public static final Creator<HealthyDietItemBean> CREATOR = new Creator<HealthyDietItemBean>() {
            @Override
            public HealthyDietItemBean createFromParcel(Parcel source) {
                return new HealthyDietItemBean(source);
            }

            @Override
            public HealthyDietItemBean[] newArray(int size) {
                return new HealthyDietItemBean[size];
            }
        };

        @Override
        public String toString() {
            return "HealthyDietItemBean{" +
                    "name='" + name + '\'' +
                    ", index='" + index + '\'' +
                    ", number='" + number + '\'' +
                    '}';
        }
    }


    /**
     * The menu is written as a typed list between the title and the totals. The constructor below
     * must read title, menu, total, maxTotal in this exact order, or later strings land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.menu);
        dest.writeString(this.total);
        dest.writeString(this.maxTotal);
    }

    protected HealthyDietBean(Parcel in) {
        this.title = in.readString();
        // Rebuilds the items through the nested CREATOR; a null list written by writeTypedList
        // comes back as null.
        this.menu = in.createTypedArrayList(HealthyDietItemBean.CREATOR);
        this.total = in.readString();
        this.maxTotal = in.readString();
    }

    public static final Creator<HealthyDietBean> CREATOR = new Creator<HealthyDietBean>() {
        @Override
        public HealthyDietBean createFromParcel(Parcel source) {
            return new HealthyDietBean(source);
        }

        @Override
        public HealthyDietBean[] newArray(int size) {
            return new HealthyDietBean[size];
        }
    };

    @Override
    public String toString() {
        return "HealthyDietBean{" +
                "title='" + title + '\'' +
                ", menu=" + menu +
                ", total='" + total + '\'' +
                '}';
    }
}
