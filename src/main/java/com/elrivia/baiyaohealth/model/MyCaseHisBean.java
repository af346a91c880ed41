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
    private List<CaseHistoryBean> myMedicalRecordList;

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public List<CaseHistoryBean> getMyMedicalRecordList() {
        return myMedicalRecordList;
    }

    public void setMyMedicalRecordList(List<CaseHistoryBean> myMedicalRecordList) {
        this.myMedicalRecordList = myMedicalRecordList;
    }
}
