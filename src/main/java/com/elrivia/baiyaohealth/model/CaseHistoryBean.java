/*
 * Serializable holder for one medical record row: fifteen String fields exposed through getters.
 * There are no setters, so the shown code offers no way to change a row once it is built.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * 病历 row: one medical record of a patient, online (hospital record URL) or doctor-entered.
 */
public class CaseHistoryBean implements Serializable {
    /**
     * Identifiers are strings, so compare them with equals, not ==.
     */
    private String guId;
    private String medicalRecordId;
    private String memberId;
    private String customerUserId;
    private String isOnline; // "1" online record (opened by URL), otherwise doctor-entered
    private String hospitalRecordsUrl;
    private String doctorName;
    private String clinicalJobName;
    private String hospitalName;
    private String hospitalDeptName;
    private String departmentName;
    /**
     * Dates and numbers are raw strings; this class does no parsing or format check.
     */
    private String prescriptionDate;
    private String prescriptionNum;
    private String medicalDate;
    private String diagnosticInfo;

    public String getGuId() {
        return guId;
    }

    public String getMedicalRecordId() {
        return medicalRecordId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    /**
     * Returns the raw flag. Under the field's rule, null or any value other than "1" means a
     * doctor-entered record.
     */
    public String getIsOnline() {
        return isOnline;
    }

    public String getHospitalRecordsUrl() {
        return hospitalRecordsUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getClinicalJobName() {
        return clinicalJobName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalDeptName() {
        return hospitalDeptName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public String getPrescriptionNum() {
        return prescriptionNum;
    }

    public String getMedicalDate() {
        return medicalDate;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }
}
