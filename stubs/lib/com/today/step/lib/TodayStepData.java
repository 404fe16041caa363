/*
 * Stand-in for the TodayStepCounter library (com.today.step.lib, not served by any registry):
 * only the members this app calls. (MsgEvent in this package is the app's own class.)
 */
package com.today.step.lib;

/** One record of today's steps, as sent in JSON by {@link ISportStepInterface}. */
public class TodayStepData {
    /** The day, yyyy-MM-dd. */
    private String today;
    /** When the record was taken, in milliseconds since the epoch. */
    private long date;
    /** Steps counted that day up to {@link #date}. */
    private long step;

    public TodayStepData() {
    }

    public TodayStepData(String today, long date, long step) {
        this.today = today;
        this.date = date;
        this.step = step;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    @Override
    public String toString() {
        return "TodayStepData{today='" + today + "', date=" + date + ", step=" + step + "}";
    }
}
