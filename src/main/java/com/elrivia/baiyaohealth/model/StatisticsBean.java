package com.elrivia.baiyaohealth.model;

/**
 * One row of the doctor's inquiry / prescription statistics (/doctor/statistics/...): the day
 * and the number counted on it.
 */
public class StatisticsBean {
    private String date;
    private int count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
