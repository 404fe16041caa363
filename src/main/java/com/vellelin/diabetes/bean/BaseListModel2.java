/*
 * Adds an int total to the list envelope; a response without it leaves total at 0.
 */
package com.vellelin.diabetes.bean;

import java.util.List;

/**
 * Paged list envelope: one page of data, and total, the index of the last page (0-based).
 */
public class BaseListModel2<T> extends BaseDataModel<List<T>> {
    private int total;

    public int getTotal() {
        return total;
    }
}
