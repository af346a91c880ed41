package com.elrivia.baiyaohealth.model;

import java.util.List;

/**
 * A day of the clinic schedule (坐诊, /doctorInquiry/getScheduleList) with its inquiry slots.
 */
public class ZuoZhenEntryBean {
    private String weekDate;
    /**
     * No default: null unless the response sets it, so check before iterating.
     */
    private List<ZuoZhenBean> inquiryInfo;

    public String getWeekDate() {
        return weekDate;
    }

    public List<ZuoZhenBean> getInquiryInfo() {
        return inquiryInfo;
    }
}
