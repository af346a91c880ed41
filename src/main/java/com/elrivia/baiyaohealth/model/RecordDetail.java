/*
 * Holds one reserved-service order: number, status, verification code and creation time; the
 * customer's name, sex, age, ID card and phone; the booked date, weekday, start and end hours and
 * package price; and two doctor name and title pairs with department and hospital. Every field is
 * a String with only a getter. Nothing in the class converts or checks a value, so any parsing of
 * dates, hours or price falls to the reader.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Reserved-service order detail (/customer/reservation/service/recordDetail), read from Kotlin by
 * property name. serviceStatus "1" waiting, "2" written off, "5" finished; hours are "HH:mm:ss".
 */
public class RecordDetail implements Serializable {
    private String serviceNo;
    /**
     * Compared as text, so "1", "2" and "5" must match exactly; a numeric 1 would not equal "1".
     */
    private String serviceStatus;
    private String verificationCode;
    private String createTime;
    private String customerUserName;
    private String sex;
    private String age;
    private String idCard;
    private String phoneNum;
    /**
     * The booked day and its weekday are separate strings. Neither is derived from the other here.
     */
    private String serviceDateTime;
    private String weekTime;
    /**
     * Zero-padded "HH:mm:ss" strings sort correctly as text, for example "08:30:00" comes before
     * "14:00:00". Hours without the leading zero would break that order.
     */
    private String serviceStartHour;
    private String serviceEndHour;
    /**
     * Kept as text, so showing it works directly, but any sum or comparison needs parsing first.
     */
    private String servicePackagePrice;
    private String doctorName;
    private String doctorJobTitle;
    private String departmentName;
    private String hospitalName;
    /**
     * The operator doctor's name and title are kept apart from doctorName and doctorJobTitle, and
     * nothing here links the two pairs.
     */
    private String operatorDoctorName;
    private String operatorDoctorJobTitle;

    public String getServiceNo() {
        return serviceNo;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerUserName() {
        return customerUserName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getServiceDateTime() {
        return serviceDateTime;
    }

    public String getWeekTime() {
        return weekTime;
    }

    public String getServiceStartHour() {
        return serviceStartHour;
    }

    public String getServiceEndHour() {
        return serviceEndHour;
    }

    public String getServicePackagePrice() {
        return servicePackagePrice;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorJobTitle() {
        return doctorJobTitle;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getOperatorDoctorName() {
        return operatorDoctorName;
    }

    public String getOperatorDoctorJobTitle() {
        return operatorDoctorJobTitle;
    }
}
