package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * 处方详情 (/prescriptionOrder/toPrescriptionIdGetDetails): prescription number, state and type, the
 * patient (member) and the account holder (realName/sex/age), case text, signatures, and the
 * medicines as a JSON string (prescriptionMedicine, a list of MedicineBean).
 */
public class TakerDetailBean implements Serializable {
    private long guId;
    private String prescriptionNumber;
    private String prescriptionStatus;
    private String medicalOrderStatus;
    private String isPickMedicine;
    private String isValid;
    private String auditResult; // "1" = passed
    private String medicineType; // 1 西药, 2 中成药, 3 中药
    private String prescriptionMedicine; // JSON array of MedicineBean
    private String prescriptionDate;
    private String medicationInstructions;
    private String daysUse;
    private String diagnosticInfo;
    private String doctorComplained;
    private String doctorAdvice;
    private String note;
    private String reason;
    private String customerUserId;
    private int memberId;
    private String memberName;
    private String memberAge;
    private String memberSex;
    private String realName;
    private String sex;
    private String age;
    private String pastHistory;
    private String drugAllergy;
    private String illnessSelfReport;
    private String deseasestatementType;
    private String images; // JSON array of ImageBean, like tongueImages and faceImages
    private String tongueImages;
    private String faceImages;
    private String hospitalName;
    private String hospitalDepartment;
    private String departmentName;
    private String signatureDoctor;
    private String signaturePharmacist;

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

    public String getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public void setPrescriptionStatus(String prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
    }

    public String getMedicalOrderStatus() {
        return medicalOrderStatus;
    }

    public void setMedicalOrderStatus(String medicalOrderStatus) {
        this.medicalOrderStatus = medicalOrderStatus;
    }

    public String getIsPickMedicine() {
        return isPickMedicine;
    }

    public void setIsPickMedicine(String isPickMedicine) {
        this.isPickMedicine = isPickMedicine;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public String getPrescriptionMedicine() {
        return prescriptionMedicine;
    }

    public void setPrescriptionMedicine(String prescriptionMedicine) {
        this.prescriptionMedicine = prescriptionMedicine;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public void setPrescriptionDate(String prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    public String getMedicationInstructions() {
        return medicationInstructions;
    }

    public void setMedicationInstructions(String medicationInstructions) {
        this.medicationInstructions = medicationInstructions;
    }

    public String getDaysUse() {
        return daysUse;
    }

    public void setDaysUse(String daysUse) {
        this.daysUse = daysUse;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(String diagnosticInfo) {
        this.diagnosticInfo = diagnosticInfo;
    }

    public String getDoctorComplained() {
        return doctorComplained;
    }

    public void setDoctorComplained(String doctorComplained) {
        this.doctorComplained = doctorComplained;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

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

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getDrugAllergy() {
        return drugAllergy;
    }

    public void setDrugAllergy(String drugAllergy) {
        this.drugAllergy = drugAllergy;
    }

    public String getIllnessSelfReport() {
        return illnessSelfReport;
    }

    public void setIllnessSelfReport(String illnessSelfReport) {
        this.illnessSelfReport = illnessSelfReport;
    }

    public String getDeseasestatementType() {
        return deseasestatementType;
    }

    public void setDeseasestatementType(String deseasestatementType) {
        this.deseasestatementType = deseasestatementType;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTongueImages() {
        return tongueImages;
    }

    public void setTongueImages(String tongueImages) {
        this.tongueImages = tongueImages;
    }

    public String getFaceImages() {
        return faceImages;
    }

    public void setFaceImages(String faceImages) {
        this.faceImages = faceImages;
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

    public void setHospitalDepartment(String hospitalDepartment) {
        this.hospitalDepartment = hospitalDepartment;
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

    public void setSignatureDoctor(String signatureDoctor) {
        this.signatureDoctor = signatureDoctor;
    }

    public String getSignaturePharmacist() {
        return signaturePharmacist;
    }

    public void setSignaturePharmacist(String signaturePharmacist) {
        this.signaturePharmacist = signaturePharmacist;
    }
}
