/*
 * Carries a menu to be uploaded as a three-level tree. The menu holds an allHots string, a user id
 * and a list of sections; each section has a title, a total and a list of child entries with a
 * title and an amount. Every level is Parcelable, so the whole tree can be passed in one Intent or
 * Bundle. Each level writes nested lists with writeTypedList and reads them back through the child
 * type's CREATOR, so each write order must mirror its reading constructor.
 */
package com.vellelin.diabetes.ui.diet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UploadMenuBean implements Parcelable {

    private String allHots;
    private String userId;
    private List<ContentBean> contents;

    /**
     * The parameter order (allHots, contents, userId) differs from the field order. The list is
     * stored as given, so later changes to it by the caller show through here.
     */
    public UploadMenuBean(String allHots, List<ContentBean> contents, String userId) {
        this.allHots = allHots;
        this.contents = contents;
        this.userId = userId;
    }

    public String getAllHots() {
        return allHots;
    }

    public void setAllHots(String allHots) {
        this.allHots = allHots;
    }

    public List<ContentBean> getContents() {
        return contents;
    }

    public void setContents(List<ContentBean> contents) {
        this.contents = contents;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is allHots, contents, userId, and the Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.allHots);
        dest.writeTypedList(this.contents);
        dest.writeString(this.userId);
    }

    protected UploadMenuBean(Parcel in) {
        this.allHots = in.readString();
        // Each section is rebuilt through ContentBean.CREATOR, which in turn rebuilds its
        // children.
        this.contents = in.createTypedArrayList(ContentBean.CREATOR);
        this.userId = in.readString();
    }

    public static final Creator<UploadMenuBean> CREATOR = new Creator<UploadMenuBean>() {
        @Override
        public UploadMenuBean createFromParcel(Parcel source) {
            return new UploadMenuBean(source);
        }

        @Override
        public UploadMenuBean[] newArray(int size) {
            return new UploadMenuBean[size];
        }
    };

    /**
     * One section of the uploaded menu, with its totalNumber string and its child entries.
     */
    public static class ContentBean implements Parcelable {

        private String title;
        private String totalNumber;
        private List<ChildBean> child;

        public ContentBean(String title, String totalNumber, List<ChildBean> child) {
            this.title = title;
            this.totalNumber = totalNumber;
            this.child = child;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Children go last, after title and totalNumber, matching the Parcel constructor further
         * down.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.totalNumber);
            dest.writeTypedList(this.child);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A single entry in a section: an item title with its amount held as a string.
         */
        public static class ChildBean implements Parcelable {

            private String title;
            private String number;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public ChildBean(String title, String number) {
                this.title = title;
                this.number = number;

            }

            /**
             * Writes title then number, and ChildBean(Parcel) reads them in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.number);
            }

            protected ChildBean(Parcel in) {
                this.title = in.readString();
                this.number = in.readString();
            }

            /**
             * Used by ContentBean's Parcel constructor to rebuild the child list.
             */
            public static final Parcelable.Creator<ChildBean> CREATOR = new Parcelable.Creator<ChildBean>() {
                @Override
                public ChildBean createFromParcel(Parcel source) {
                    return new ChildBean(source);
                }

                @Override
                public ChildBean[] newArray(int size) {
                    return new ChildBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Reads title, totalNumber, then the children, mirroring writeToParcel; a null child list
         * written earlier is restored as null.
         */
        protected ContentBean(Parcel in) {
            this.title = in.readString();
            this.totalNumber = in.readString();
            this.child = in.createTypedArrayList(ChildBean.CREATOR);
        }

        /**
         * Android looks up this static Creator by this exact field name when unparcelling
         * ContentBean objects, including when UploadMenuBean rebuilds its contents.
         */
        public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };
    }
}
