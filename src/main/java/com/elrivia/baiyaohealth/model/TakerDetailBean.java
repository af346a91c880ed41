/*
 * Holds every field of one prescription as the detail screen needs them. Almost everything is a
 * String, including statuses, flags, dates, days of use and the JSON texts for medicines and
 * images, so parsing and comparison fall to the reader. The patient (member) and the account
 * holder are separate field groups. A small set of display fields has setters, so a caller can
 * replace them after the bean is filled, while all other fields stay read-only.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * 处方详情 (/prescriptionOrder/toPrescriptionIdGetDetails): prescription number, state and type, the
 * patient (member) and the account holder (realName/sex/age), case text, signatures, and the
 * medicines as a JSON string (prescriptionMedicine, a list of MedicineBean).
 */
public class TakerDetailBean implements Serializable {
    /**
     * A primitive long, so an absent id reads as 0 rather than null.
     */
    private long guId;
    private String prescriptionNumber;
    /**
     * The prescription status, medical-order status, pick-up flag and validity flag are all text
     * codes. Checks must compare strings, for example "1".equals(...), not numbers.
     */
    private String prescriptionStatus;
    private String medicalOrderStatus;
    private String isPickMedicine;
    private String isValid;
    private String auditResult; // "1" = passed
    private String medicineType; // 1 西药, 2 中成药, 3 中药
    private String prescriptionMedicine; // JSON array of MedicineBean
    private String prescriptionDate;
    private String medicationInstructions;
    /**
     * Days of use is text, so "7" must be parsed before any date or count arithmetic.
     */
    private String daysUse;
    private String diagnosticInfo;
    private String doctorComplained;
    private String doctorAdvice;
    private String note;
    private String reason;
    /**
     * The customer id is a String, while memberId is an int that defaults to 0. The two ids
     * therefore need different handling when they are sent back.
     */
    private String customerUserId;
    private int memberId;
    /**
     * These three fields describe the member the prescription is for. realName, sex and age below
     * describe the account holder, and the two sets can differ.
     */
    private String memberName;
    private String memberAge;
    private String memberSex;
    private String realName;
    private String sex;
    private String age;
    /**
     * Past history, drug allergies and the patient's own illness report are free text, shown as
     * received.
     */
    private String pastHistory;
    private String drugAllergy;
    private String illnessSelfReport;
    private String deseasestatementType;
    private String images; // JSON array of ImageBean, like tongueImages and faceImages
    private String tongueImages;
    private String faceImages;
    private String hospitalName;
    /**
     * hospitalDepartment and departmentName are separate fields, and only departmentName has a
     * setter.
     */
    private String hospitalDepartment;
    private String departmentName;
    /**
     * The doctor and pharmacist signatures are String values; nothing here checks whether they are
     * set.
     */
    private String signatureDoctor;
    private String signaturePharmacist;

    public long getGuId() {
        return guId;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public String getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public String getMedicalOrderStatus() {
        return medicalOrderStatus;
    }

    public String getIsPickMedicine() {
        return isPickMedicine;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public String getMedicineType() {
        return medicineType;
    }

    /**
     * Returns the raw JSON text, not a parsed list, so each caller does its own parsing into
     * MedicineBean.
     */
    public String getPrescriptionMedicine() {
        return prescriptionMedicine;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public String getMedicationInstructions() {
        return medicationInstructions;
    }

    public String getDaysUse() {
        return daysUse;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public String getDoctorComplained() {
        return doctorComplained;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public String getNote() {
        return note;
    }

    public String getReason() {
        return reason;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * memberName, memberAge, memberSex, realName, sex, age, hospitalName and departmentName are
     * the only fields with setters. Every other field keeps the value it was filled with.
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberAge() {
        return memberAge;
    }

    public void setMemberAge(String memberAge) {
        this.memberAge = memberAge;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getPastHistory() {
        return pastHistory;
    }

    public String getDrugAllergy() {
        return drugAllergy;
    }

    public String getIllnessSelfReport() {
        return illnessSelfReport;
    }

    public String getDeseasestatementType() {
        return deseasestatementType;
    }

    public String getImages() {
        return images;
    }

    public String getTongueImages() {
        return tongueImages;
    }

    public String getFaceImages() {
        return faceImages;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalDepartment() {
        return hospitalDepartment;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getSignatureDoctor() {
        return signatureDoctor;
    }

    public String getSignaturePharmacist() {
        return signaturePharmacist;
    }
}
