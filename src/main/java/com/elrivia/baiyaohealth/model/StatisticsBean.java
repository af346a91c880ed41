package com.elrivia.baiyaohealth.model;

/**
 * One row of the doctor's inquiry / prescription statistics (/doctor/statistics/...): the day
 * and the number counted on it.
 */
public class StatisticsBean {
    private String date;
    /**
     * Primitive, so a day missing its count reads as 0.
     */
    private int count;

    public String getDate() {
        return date;
    }

    public int getCount() {
        return count;
    }
}
