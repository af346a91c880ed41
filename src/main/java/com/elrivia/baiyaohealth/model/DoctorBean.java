/*
 * Carries one doctor record, together with schedule, prescription and user-profile fields, as a
 * serializable object. Every field is reached through a plain getter and setter pair. Nothing is
 * derived or checked: each setter stores its argument as given and each getter returns the stored
 * value.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class DoctorBean implements Serializable {
    /**
     * Ids are kept as Strings except prescriptionId and guId, which are ints and so read 0 rather
     * than null when never set.
     */
    private String customerUserId;
    private String orgId;
    private String scheduleId;
    /**
     * orgId and hospitalName are independent fields; setting one never updates the other, so
     * callers keep the id and the name in step.
     */
    private String hospitalName;
    private String attend;
    /**
     * Likewise deptId and hospitalDeptName are stored separately, with nothing here tying the id
     * to the name.
     */
    private String deptId;
    private String intro;
    private String diagnosticInfo;
    /**
     * doctorName and userName are separate fields; neither setter touches the other.
     */
    private String doctorName;
    private String doctorImgUrl;
    private String hospitalDeptName;
    /**
     * This date and birthdate are plain Strings; no parsing or format check happens in this class.
     */
    private String prescriptionDate;
    private int prescriptionId;
    private String netUrl;
    private String clinicalJobName;
    private String uuid;
    /**
     * The accessors for this field are named getGuid and setGuid, so code that goes through the
     * methods or through bean-property naming sees the property as guid, not guId.
     */
    private int guId;
    private String userName;
    private String sex;
    private String birthdate;
    /**
     * Stored exactly as given; nothing here validates or reformats it.
     */
    private String idcard;
    private String cultureStandard;
    /**
     * clinicalJob and clinicalJobName are stored independently; setting one does not change the
     * other.
     */
    private String clinicalJob;

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(int prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorImgUrl() {
        return doctorImgUrl;
    }

    public void setDoctorImgUrl(String doctorImgUrl) {
        this.doctorImgUrl = doctorImgUrl;
    }

    public String getHospitalDeptName() {
        return hospitalDeptName;
    }

    public void setHospitalDeptName(String hospitalDeptName) {
        this.hospitalDeptName = hospitalDeptName;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(String diagnosticInfo) {
        this.diagnosticInfo = diagnosticInfo;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public void setPrescriptionDate(String prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getClinicalJobName() {
        return clinicalJobName;
    }

    public void setClinicalJobName(String clinicalJobName) {
        this.clinicalJobName = clinicalJobName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getGuid() {
        return guId;
    }

    /**
     * The parameter is spelled guid but is written into the guId field.
     */
    public void setGuid(int guid) {
        this.guId = guid;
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

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCultureStandard() {
        return cultureStandard;
    }

    public void setCultureStandard(String cultureStandard) {
        this.cultureStandard = cultureStandard;
    }

    public String getClinicalJob() {
        return clinicalJob;
    }

    public void setClinicalJob(String clinicalJob) {
        this.clinicalJob = clinicalJob;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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
