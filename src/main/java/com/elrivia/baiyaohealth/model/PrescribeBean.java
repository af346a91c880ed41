/*
 * Serializable record of one prescription: a long guId plus text fields for number, date, online
 * flag, days of use, audit result, medicines, doctor and pharmacist signatures, overdue flag,
 * medicine type and instructions. Each getter returns exactly what its setter stored, with no
 * parsing or checks.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class PrescribeBean implements Serializable {

    /**
     * guId is the only numeric field and reads as 0 when never set; every other field is a String
     * that stays null until set.
     */
    private long guId;
    private String prescriptionNumber; //处方编号
    /**
     * The date is text, so no date parsing or time-zone handling happens in this bean.
     */
    private String prescriptionDate; //处方日期
    /**
     * onLine, daysUse, auditResult and prescriptionIsOverdue hold flags, counts and outcomes as
     * text, so any comparison or arithmetic on them needs parsing by the caller.
     */
    private String onLine; //是否线上问诊
    private String daysUse; //用药天数
    private String auditResult; //审核结果
    private String prescriptionMedicine; //处方用药
    /**
     * The two signature fields are plain strings; this class neither validates nor interprets
     * their content.
     */
    private String signatureDoctor;
    private String signaturePharmacist;
    private String prescriptionIsOverdue; //是否过期
    private String medicineType; // 药品类型
    private String medicationInstructions; // 用药说明

    public long getGuId() {
        return guId;
    }

    public void setGuId(long guId) {
        this.guId = guId;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }


    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public void setPrescriptionDate(String prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    public String getOnLine() {
        return onLine;
    }

    public void setOnLine(String onLine) {
        this.onLine = onLine;
    }

    public String getDaysUse() {
        return daysUse;
    }

    public void setDaysUse(String daysUse) {
        this.daysUse = daysUse;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getPrescriptionMedicine() {
        return prescriptionMedicine;
    }

    public void setPrescriptionMedicine(String prescriptionMedicine) {
        this.prescriptionMedicine = prescriptionMedicine;
    }

    public String getSignatureDoctor() {
        return signatureDoctor;
    }

    public void setSignatureDoctor(String signatureDoctor) {
        this.signatureDoctor = signatureDoctor;
    }

    public String getSignaturePharmacist() {
        return signaturePharmacist;
    }

    public void setSignaturePharmacist(String signaturePharmacist) {
        this.signaturePharmacist = signaturePharmacist;
    }

    public String getPrescriptionIsOverdue() {
        return prescriptionIsOverdue;
    }

    public void setPrescriptionIsOverdue(String prescriptionIsOverdue) {
        this.prescriptionIsOverdue = prescriptionIsOverdue;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public String getMedicationInstructions() {
        return medicationInstructions;
    }

    public void setMedicationInstructions(String medicationInstructions) {
        this.medicationInstructions = medicationInstructions;
    }
}
