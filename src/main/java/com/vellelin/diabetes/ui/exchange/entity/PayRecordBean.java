/*
 * Holds the pay-record response, a display status string and an order id, each read and written
 * through plain getters and setters.
 */
package com.vellelin.diabetes.ui.exchange.entity;

public class PayRecordBean {

    private String showstatu;
    private String orderId;

    public String getShowstatu() {
        return showstatu;
    }

    public void setShowstatu(String showstatu) {
        this.showstatu = showstatu;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
