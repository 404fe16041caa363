/*
 * Pairs a drawable resource id with a title, both fixed at construction; img is an int id, not an
 * image.
 */
package com.vellelin.diabetes.ui.login.entity;

/**
 * One entry of the home page's grid: an icon resource and its title.
 */
public class ColumnBean {
    private final int img;
    private final String title;

    public ColumnBean(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
