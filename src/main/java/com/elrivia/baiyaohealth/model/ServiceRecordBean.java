/*
 * Holds one home-visit service order as plain data: the customer's name, sex and age, the doctor
 * and hospital details, the package name and price, the order numbers and status, and the booked
 * time slot. Every field is a string except the numeric record id. Each getter and setter reads or
 * writes its own field with no checks or conversion, so values keep whatever text they were given.
 * The class is Serializable with no declared serialVersionUID, so Java derives one from the class
 * shape, and adding, removing or renaming a field changes it.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

//上门接单实体类
public class ServiceRecordBean implements Serializable {

    private String customerUserName;//服务对象姓名
    private String sex;//性别
    private String age;//年龄
    private String doctorName;//医生名称
    private String hospitalName;//医院名称
    private String departmentName;//科室名称
    /**
     * The price is kept as text, so a value such as "99.00" stays exactly as supplied, and any
     * arithmetic or sorting by price must parse it first.
     */
    private String servicePackagePrice;//价格
    private String serviceNo;//服务订单号
    private String serviceStatus;//服务订单状态
    private String servicePackageName;//服务包名称
    /**
     * This is a primitive long, so a record whose id was never set reads as 0 rather than null,
     * and that 0 looks the same as a real id of 0.
     */
    private long serviceRecordId;
    /**
     * Start and end of the booked slot are stored separately as free text, and nothing here checks
     * that the end comes after the start.
     */
    private String serviceStartHour;
    private String serviceEndHour;
    /**
     * The week label is set on its own rather than derived from serviceDateTime, so nothing keeps
     * the two in agreement.
     */
    private String weekTime;
    private String serviceDateTime;
    private String mainOrderNo;
    private String doctorJobTitle;
    private String doctorHeadImg;
    private String doctorSex;

    public String getServicePackageName() {
        return servicePackageName;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public String getDoctorSex() {
        return doctorSex;
    }

    public void setDoctorSex(String doctorSex) {
        this.doctorSex = doctorSex;
    }

    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public void setDoctorHeadImg(String doctorHeadImg) {
        this.doctorHeadImg = doctorHeadImg;
    }

    public String getDoctorJobTitle() {
        return doctorJobTitle;
    }

    public void setDoctorJobTitle(String doctorJobTitle) {
        this.doctorJobTitle = doctorJobTitle;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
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

    public long getServiceRecordId() {
        return serviceRecordId;
    }

    public void setServiceRecordId(long serviceRecordId) {
        this.serviceRecordId = serviceRecordId;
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

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getServicePackagePrice() {
        return servicePackagePrice;
    }

    public void setServicePackagePrice(String servicePackagePrice) {
        this.servicePackagePrice = servicePackagePrice;
    }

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
}
