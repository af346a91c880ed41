/*
 * Serializable bean holding one patient's profile: age, sex, phone, user name, diagnostic notes,
 * drug allergies, past history, two image URLs, a doctor's name and several ids. The accessors
 * store and return values unchanged with no validation.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * 记录服务最新病人信息
 * */

public class PatientInfoBean implements Serializable {
    /**
     * age is a primitive int, so an unset age reads as 0 rather than null.
     */
    private int age;
    private String diagnosticInfo;
    private String drugAllergy;
    /**
     * guId, customerUserId and doctorId are longs while uuId is a String, so the record carries
     * both numeric and text identifiers; none are checked for uniqueness here.
     */
    private long guId;
    /**
     * mobilePhone is stored as text with no format check.
     */
    private String mobilePhone;
    private String pastHistory;
    private String sex;
    /**
     * smallNetUrl and netUrl are separate strings with no link between them; setting one never
     * changes the other.
     */
    private String smallNetUrl;
    private String netUrl;
    private String doctorname;
    private String userName;
    private long customerUserId;
    private long doctorId;
    private String uuId;

    /**
     * The accessor pair uses the lowercase spelling doctorname, matching the field, not
     * doctorName.
     */
    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getSmallNetUrl() {
        return smallNetUrl;
    }

    public void setSmallNetUrl(String smallNetUrl) {
        this.smallNetUrl = smallNetUrl;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(String diagnosticInfo) {
        this.diagnosticInfo = diagnosticInfo;
    }


    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public long getGuId() {
        return guId;
    }

    public void setGuId(long guId) {
        this.guId = guId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public long getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(long customerUserId) {
        this.customerUserId = customerUserId;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getDrugAllergy() {
        return drugAllergy;
    }

    public void setDrugAllergy(String drugAllergy) {
        this.drugAllergy = drugAllergy;
    }
}
