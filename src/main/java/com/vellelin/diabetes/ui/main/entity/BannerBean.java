/*
 * Read-only holder of one banner's image address and its content; no setter exists, so nothing
 * here writes the fields.
 */
package com.vellelin.diabetes.ui.main.entity;

public class BannerBean {
    private String imageUrl;
    private String contents;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The HTML that the banner opens.
     */
    public String getContents() {
        return contents;
    }
}
