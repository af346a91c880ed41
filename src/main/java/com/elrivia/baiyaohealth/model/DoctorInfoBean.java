/*
 * Holds a doctor's profile as serializable fields. Each field is read and written through a plain
 * getter and setter pair, with no checks or conversion.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class DoctorInfoBean implements Serializable {
    private String netUrl;
    /**
     * Kept apart from netUrl; neither setter derives or updates the other.
     */
    private String smallNetUrl;
    private String sex;
    private String clinicalJob;
    /**
     * The field and its accessors use the lower-case spelling doctorname, so bean-property code
     * sees doctorname here and doctorName in DoctorBean.
     */
    private String doctorname;
    /**
     * This is a long, so an unset id reads as 0, unlike the String ids kept in DoctorBean.
     */
    private long doctorid;
    /**
     * Named hospitalDepartmentName here, while DoctorBean uses hospitalDeptName for its department
     * name.
     */
    private String hospitalDepartmentName;
    private String hospitalName;
    private String mobilePhone;

    private String attend;
    private String intro;
    /**
     * Spelled uuId, with getUuId and setUuId, while DoctorBean spells it uuid; code that maps by
     * property name sees two different names.
     */
    private String uuId;

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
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

    public long getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(long doctorid) {
        this.doctorid = doctorid;
    }

    public String getSmallNetUrl() {
        return smallNetUrl;
    }

    public void setSmallNetUrl(String smallNetUrl) {
        this.smallNetUrl = smallNetUrl;
    }

    public String getClinicalJob() {
        return clinicalJob;
    }

    public void setClinicalJob(String clinicalJob) {
        this.clinicalJob = clinicalJob;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalDepartmentName() {
        return hospitalDepartmentName;
    }

    public void setHospitalDepartmentName(String hospitalDepartmentName) {
        this.hospitalDepartmentName = hospitalDepartmentName;
    }

    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
