/*
 * Describes one clinic session slot: the date, time period, price, stop flag and reason, weekday,
 * time range and a cap on patients. The accessors are plain pass-throughs, and equality considers
 * only the date.
 */
package com.elrivia.baiyaohealth.model;

//坐诊实体类
public class ZuoZhenBean {
    private String date;//日期
    private String inquiryTime;//时段
    private String price;//出诊价格
    /**
     * The stop flag is a String, so checks compare text rather than a boolean.
     */
    private String isStopped;
    private String stopReason;
    private String weekday;//工作日
    private String timeRange;//时段
    /**
     * This is a primitive int, so an unset cap reads as 0.
     */
    private int limitUser; //限号

    public String getIsStopped() {
        return isStopped;
    }

    public void setIsStopped(String isStopped) {
        this.isStopped = isStopped;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInquiryTime() {
        return inquiryTime;
    }

    public void setInquiryTime(String inquiryTime) {
        this.inquiryTime = inquiryTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public int getLimitUser() {
        return limitUser;
    }

    public void setLimitUser(int limitUser) {
        this.limitUser = limitUser;
    }


    /**
     * Two slots are equal whenever their date strings match, even if time range, price or stop
     * state differ, so List.contains or indexOf match any slot on that date. This bean's date must
     * be non-null or the call throws NullPointerException, while a null date on the other bean
     * just yields false.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null || getClass() != o.getClass()){
            return false;
        }else{
            ZuoZhenBean b = (ZuoZhenBean)o;
            return this.date.equals(b.date);
        }
    }
}
