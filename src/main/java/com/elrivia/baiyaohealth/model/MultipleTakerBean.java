/*
 * Carries one visit's prescription record as a plain mutable bean. It holds where the record was
 * issued (hospital, department, doctor), who it is for (member name, sex, age and ids), and the
 * clinical write-up from chief complaint through examinations to diagnosis and advice. The
 * prescribed items are held as a list of TakerDetailBean entries. Every field has a plain getter
 * and setter with no checks or conversion, so values come back exactly as stored. Unlike the other
 * beans here it does not implement Serializable.
 */
package com.elrivia.baiyaohealth.model;

import java.util.List;

public class MultipleTakerBean {
    private String hospitalName;
    private String departmentName;
    private String advice;
    private String diagnosis;
    private String memberSex;
    /**
     * Primitive numbers such as memberAge, userId, guid and memberId read as 0 when never set, so
     * a stored 0 cannot be told apart from a missing value.
     */
    private int memberAge;
    private int userId;
    private String pastHistory;
    private String chiefComplaint;
    private String presentIllness;
    /**
     * Kept as a raw long with no conversion here; its unit and epoch are left to whoever sets and
     * reads it.
     */
    private long createTime;
    private String physicalExamination;
    private int guid;
    private int memberId;
    private String assistantExamination;
    /**
     * visitNo is text while guid, userId and memberId are ints, so no numeric handling applies to
     * it.
     */
    private String visitNo;
    private String memberName;
    private String doctorName;
    /**
     * The setter stores the given list reference and the getter hands back that same reference, so
     * changes made through either side are seen by the other; it stays null until set.
     */
    private List<TakerDetailBean> prescriptionDetailVoList;


    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public int getMemberAge() {
        return memberAge;
    }

    public void setMemberAge(int memberAge) {
        this.memberAge = memberAge;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public String getPresentIllness() {
        return presentIllness;
    }

    public void setPresentIllness(String presentIllness) {
        this.presentIllness = presentIllness;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPhysicalExamination() {
        return physicalExamination;
    }

    public void setPhysicalExamination(String physicalExamination) {
        this.physicalExamination = physicalExamination;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getAssistantExamination() {
        return assistantExamination;
    }

    public void setAssistantExamination(String assistantExamination) {
        this.assistantExamination = assistantExamination;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public List<TakerDetailBean> getPrescriptionDetailVoList() {
        return prescriptionDetailVoList;
    }

    public void setPrescriptionDetailVoList(List<TakerDetailBean> prescriptionDetailVoList) {
        this.prescriptionDetailVoList = prescriptionDetailVoList;
    }


}
