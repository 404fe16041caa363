/*
 * Read-only holder of one news article; there is no setter or constructor argument, so nothing in
 * this code writes the fields, and every field, the read count included, is kept as text.
 */
package com.vellelin.diabetes.ui.main.entity;

public class ArticleBean {
    private String newsId;
    private String title;
    private String imageUrl;
    /**
     * This is a string, not a number, so callers that compare or add counts must parse it first.
     */
    private String readCount;
    private String contents;
    private String createdDate;

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getReadCount() {
        return readCount;
    }

    /**
     * The article's HTML.
     */
    public String getContents() {
        return contents;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
