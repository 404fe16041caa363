/*
 * Holds the single order string from the server response, null if absent.
 */
package com.vellelin.diabetes.ui.exchange.entity;

/**
 * The order to hand to the payment SDK.
 */
public class InsertPayBean {
    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
