/*
 * Pairs a patient's header (name, sex, age, phone) with that patient's own case records. Every
 * field is read-only through getters, and age stays a String rather than a number.
 */
package com.elrivia.baiyaohealth.model;

import java.util.List;

/**
 * Patient header plus own records (/medicalRecord/getMedicalRecordList by uuid); sex "0" = male.
 */
public class MyCaseHisBean {
    private String userName;
    private String sex;
    private String age;
    private String phoneNum;
    /**
     * The getter returns this list itself, not a copy, so a caller that changes it also changes
     * this bean.
     */
    private List<CaseHistoryBean> myMedicalRecordList;

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public List<CaseHistoryBean> getMyMedicalRecordList() {
        return myMedicalRecordList;
    }
}
