/*
 * Holds the pay-status response as three strings with plain accessors.
 */
package com.vellelin.diabetes.ui.exchange.entity;

public class StatuBean {

    /**
     * The count is kept as a String, so callers must parse it before any numeric comparison.
     */
    private String count;
    private String nextid;
    private String showstatu;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNextid() {
        return nextid;
    }

    public void setNextid(String nextid) {
        this.nextid = nextid;
    }

    public String getShowstatu() {
        return showstatu;
    }

    public void setShowstatu(String showstatu) {
        this.showstatu = showstatu;
    }
}
