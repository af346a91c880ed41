/*
 * Holds a user profile in one shape for two uses. For the doctor, it carries identity, hospital,
 * department, title, specialty, avatar, qualification and audit state, and the e-sign flag. For a
 * patient, it carries basic data and the life-habit fields. Every field has only a getter, and
 * nothing marks which use a given instance serves, so a reader must know which fields were filled.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * User profile. The doctor's own (home header: name, hospital, department, title, avatar,
 * qualification / audit state, e-sign) and a patient's (follow-up info, life habits of
 * UserFamilyBean.habit) come in this one shape.
 */
public class UserInfoBean implements Serializable {
    /**
     * The id is kept as a String even where it is numeric, so comparisons must use equals.
     */
    private String userId;
    private String userName;
    /**
     * Age and sex are text codes or values, not numbers or enums.
     */
    private String userAge;
    private String userSex;
    private String userIcon;
    private String mobilePhone;
    /**
     * netUrl and userIcon are two separate picture fields, and nothing here decides between them.
     */
    private String netUrl;
    private String hospitalName;
    private String deptName;
    private String clinicalJobName;
    private String attend; // 擅长
    /**
     * The qualification and audit states are String codes that callers compare as text.
     */
    private String qualificationType;
    private String auditType;
    /**
     * A primitive boolean, so a profile without this value reads as false.
     */
    private boolean eSign; // true once the e-sign account is set up
    /**
     * Diet, taste, meal, smoking, drinking and insomnia fields are free text.
     */
    private String elementPreference;
    private String tastePreference;
    private String mealsLaw;
    private String smokingFrequency;
    private String drinkingFrequency;
    private String insomniaFrequency;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getClinicalJobName() {
        return clinicalJobName;
    }

    public String getAttend() {
        return attend;
    }

    public String getQualificationType() {
        return qualificationType;
    }

    public String getAuditType() {
        return auditType;
    }

    public boolean isESign() {
        return eSign;
    }

    public String getElementPreference() {
        return elementPreference;
    }

    public String getTastePreference() {
        return tastePreference;
    }

    public String getMealsLaw() {
        return mealsLaw;
    }

    public String getSmokingFrequency() {
        return smokingFrequency;
    }

    public String getDrinkingFrequency() {
        return drinkingFrequency;
    }

    public String getInsomniaFrequency() {
        return insomniaFrequency;
    }
}
