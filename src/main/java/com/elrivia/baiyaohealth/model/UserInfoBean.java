package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * User profile. The doctor's own (home header: name, hospital, department, title, avatar,
 * qualification / audit state, e-sign) and a patient's (follow-up info, life habits of
 * UserFamilyBean.habit) come in this one shape.
 */
public class UserInfoBean implements Serializable {
    private String userId;
    private String userName;
    private String userAge;
    private String userSex;
    private String userIcon;
    private String mobilePhone;
    private String netUrl;
    private String hospitalName;
    private String deptName;
    private String clinicalJobName;
    private String attend; // 擅长
    private String qualificationType;
    private String auditType;
    private boolean eSign; // true once the e-sign account is set up
    private String elementPreference;
    private String tastePreference;
    private String mealsLaw;
    private String smokingFrequency;
    private String drinkingFrequency;
    private String insomniaFrequency;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getClinicalJobName() {
        return clinicalJobName;
    }

    public void setClinicalJobName(String clinicalJobName) {
        this.clinicalJobName = clinicalJobName;
    }

    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getQualificationType() {
        return qualificationType;
    }

    public void setQualificationType(String qualificationType) {
        this.qualificationType = qualificationType;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public boolean isESign() {
        return eSign;
    }

    public void setESign(boolean eSign) {
        this.eSign = eSign;
    }

    public String getElementPreference() {
        return elementPreference;
    }

    public void setElementPreference(String elementPreference) {
        this.elementPreference = elementPreference;
    }

    public String getTastePreference() {
        return tastePreference;
    }

    public void setTastePreference(String tastePreference) {
        this.tastePreference = tastePreference;
    }

    public String getMealsLaw() {
        return mealsLaw;
    }

    public void setMealsLaw(String mealsLaw) {
        this.mealsLaw = mealsLaw;
    }

    public String getSmokingFrequency() {
        return smokingFrequency;
    }

    public void setSmokingFrequency(String smokingFrequency) {
        this.smokingFrequency = smokingFrequency;
    }

    public String getDrinkingFrequency() {
        return drinkingFrequency;
    }

    public void setDrinkingFrequency(String drinkingFrequency) {
        this.drinkingFrequency = drinkingFrequency;
    }

    public String getInsomniaFrequency() {
        return insomniaFrequency;
    }

    public void setInsomniaFrequency(String insomniaFrequency) {
        this.insomniaFrequency = insomniaFrequency;
    }
}
