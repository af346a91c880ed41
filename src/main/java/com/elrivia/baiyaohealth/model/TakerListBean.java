/*
 * Holds one row of a prescription list: the member and patient, the prescription id, number and
 * date, the doctor and department, the diagnosis, the audit outcome and the medicine type. All
 * accessors are plain pass-throughs with no checks. Every field is a string except memberId, a
 * long, and guId, an int, which read as 0 when unset. The class is Serializable with no declared
 * serialVersionUID, so changing its fields changes the derived id.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class TakerListBean implements Serializable {

    private long memberId;
    private String memberName;
    /**
     * The id is stored as a String here while TakerBean holds its prescriptionId as an int, so
     * moving the value between the two needs a conversion such as Integer.parseInt, which throws
     * on non-numeric text.
     */
    private String prescriptionId;//处方id
    /**
     * Sex and age here are independent of memberSex and memberAge further down, and nothing copies
     * one pair into the other.
     */
    private String sex;//性别
    private String age;//年龄
    /**
     * There are two separate status fields: prescriptionStatus tracks recognition of the
     * photographed slip and medicalOrderStatus the review verdict. Each is a string code, and they
     * are set independently.
     */
    private String prescriptionStatus;//处方状态：0=处方单未拍照识别、1=处方单识别失败、2=处方单识别成功但未开封、3=处方单识别成功且已开封（已完成distribution）
    private int guId;
    private String prescriptionNumber;//处方号
    private String prescriptionDate;//开票日期
    private String realName; //就诊人名字
    private String hospitalDepartment;//科室
    private String doctor;//医生姓名
    /**
     * diagnosticIfo and diagnosticInfo are distinct fields with their own accessors, so setting
     * one leaves the other unchanged, and readers must know which one was filled.
     */
    private String diagnosticIfo;//诊断信息
    private String diagnosticInfo;//诊断信息
    private String medicalOrderStatus;//处方单状态 1=合格，0=不合格，2待审核
    /**
     * This is a String despite the is- prefix, so its getter is getIsValid and tests must compare
     * text rather than a boolean.
     */
    private String isValid;//是否垂询
    private String auditResult;//审核信息
    private String auditor;//审核人
    private String auditTime;//审核时间
    private String memberAge;
    private String memberSex;
    /**
     * The type codes are strings, so a check for herbal medicine compares against "1" and not the
     * int 1.
     */
    private String medicineType;//处方类型,1=草药，2=中成药，3=西药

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

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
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

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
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

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public String getDiagnosticIfo() {
        return diagnosticIfo;
    }

    public void setDiagnosticIfo(String diagnosticIfo) {
        this.diagnosticIfo = diagnosticIfo;
    }

    public String getDiagnosticInfo() {
        return diagnosticInfo;
    }

    public void setDiagnosticInfo(String diagnosticInfo) {
        this.diagnosticInfo = diagnosticInfo;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getHospitalDepartment() {
        return hospitalDepartment;
    }

    public void setHospitalDepartment(String hospitalDepartment) {
        this.hospitalDepartment = hospitalDepartment;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPrescriptionDate() {
        return prescriptionDate;
    }

    public void setPrescriptionDate(String prescriptionDate) {
        this.prescriptionDate = prescriptionDate;
    }

    public int getGuId() {
        return guId;
    }

    public void setGuId(int guId) {
        this.guId = guId;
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
}
