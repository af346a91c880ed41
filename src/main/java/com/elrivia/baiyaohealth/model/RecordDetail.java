package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Reserved-service order detail (/customer/reservation/service/recordDetail), read from Kotlin by
 * property name. serviceStatus "1" waiting, "2" written off, "5" finished; hours are "HH:mm:ss".
 */
public class RecordDetail implements Serializable {
    private String serviceNo;
    private String serviceStatus;
    private String verificationCode;
    private String createTime;
    private String customerUserName;
    private String sex;
    private String age;
    private String idCard;
    private String phoneNum;
    private String serviceDateTime;
    private String weekTime;
    private String serviceStartHour;
    private String serviceEndHour;
    private String servicePackagePrice;
    private String doctorName;
    private String doctorJobTitle;
    private String departmentName;
    private String hospitalName;
    private String operatorDoctorName;
    private String operatorDoctorJobTitle;

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(String customerUserName) {
        this.customerUserName = customerUserName;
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

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getServiceDateTime() {
        return serviceDateTime;
    }

    public void setServiceDateTime(String serviceDateTime) {
        this.serviceDateTime = serviceDateTime;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public String getServiceStartHour() {
        return serviceStartHour;
    }

    public void setServiceStartHour(String serviceStartHour) {
        this.serviceStartHour = serviceStartHour;
    }

    public String getServiceEndHour() {
        return serviceEndHour;
    }

    public void setServiceEndHour(String serviceEndHour) {
        this.serviceEndHour = serviceEndHour;
    }

    public String getServicePackagePrice() {
        return servicePackagePrice;
    }

    public void setServicePackagePrice(String servicePackagePrice) {
        this.servicePackagePrice = servicePackagePrice;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorJobTitle() {
        return doctorJobTitle;
    }

    public void setDoctorJobTitle(String doctorJobTitle) {
        this.doctorJobTitle = doctorJobTitle;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getOperatorDoctorName() {
        return operatorDoctorName;
    }

    public void setOperatorDoctorName(String operatorDoctorName) {
        this.operatorDoctorName = operatorDoctorName;
    }

    public String getOperatorDoctorJobTitle() {
        return operatorDoctorJobTitle;
    }

    public void setOperatorDoctorJobTitle(String operatorDoctorJobTitle) {
        this.operatorDoctorJobTitle = operatorDoctorJobTitle;
    }
}
