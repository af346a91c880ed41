/*
 * Holds one date's outpatient session data, split into a morning half and an afternoon half, each
 * with an inquiry time, a user limit, a price, a stopped marker and a has-session flag. The
 * constructor sets the date, and its setter can change it later. Every other field starts at its
 * Java default except the two stopped markers. The class only stores and returns values and checks
 * none of them.
 */
package com.elrivia.baiyaohealth.model;

public class ZuoZhenWholeDayBean {

    private String date;//开诊日期
    private String amInquiryTime;//上午开诊时间
    private int amLimitUser;//上午限号人数
    private String pmInquiryTime;//下午开诊时间
    private int pmLimitUser;//下午限号人数
    private String amPrice;//上午价格
    private String pmPrice;//下午价格
    /**
     * The stopped markers start as an empty string instead of null, so reading one before its
     * setter runs gives "".
     */
    private String amStopped="";
    private String pmStopped="";

    /**
     * Only the date is set here; inquiry times and prices stay null, both limits 0 and both has
     * flags false until their setters are called.
     */
    public ZuoZhenWholeDayBean(String date) {
        this.date=date;
    }

    public String getAmStopped() {
        return amStopped;
    }

    public void setAmStopped(String amStopped) {
        this.amStopped = amStopped;
    }

    public String getPmStopped() {
        return pmStopped;
    }

    public void setPmStopped(String pmStopped) {
        this.pmStopped = pmStopped;
    }

    public boolean isHasAm() {
        return hasAm;
    }

    public void setHasAm(boolean hasAm) {
        this.hasAm = hasAm;
    }

    public boolean isHasPm() {
        return hasPm;
    }

    public void setHasPm(boolean hasPm) {
        this.hasPm = hasPm;
    }

    /**
     * These are declared after their accessors but, like every field, are initialised before the
     * constructor body, so both read false until set.
     */
    private boolean hasAm;//有上午
    private boolean hasPm;//有下午


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmInquiryTime() {
        return amInquiryTime;
    }

    public void setAmInquiryTime(String amInquiryTime) {
        this.amInquiryTime = amInquiryTime;
    }

    public String getPmInquiryTime() {
        return pmInquiryTime;
    }

    public void setPmInquiryTime(String pmInquiryTime) {
        this.pmInquiryTime = pmInquiryTime;
    }

    public String getAmPrice() {
        return amPrice;
    }

    public void setAmPrice(String amPrice) {
        this.amPrice = amPrice;
    }

    public String getPmPrice() {
        return pmPrice;
    }

    public void setPmPrice(String pmPrice) {
        this.pmPrice = pmPrice;
    }

    public int getAmLimitUser() {
        return amLimitUser;
    }

    public void setAmLimitUser(int amLimitUser) {
        this.amLimitUser = amLimitUser;
    }

    public int getPmLimitUser() {
        return pmLimitUser;
    }

    public void setPmLimitUser(int pmLimitUser) {
        this.pmLimitUser = pmLimitUser;
    }
}
