package com.elrivia.baiyaohealth.model;

import java.util.List;

/**
 * Patient header plus the patient's record list (/medicalRecord/getMedicalRecordListByIM).
 */
public class MedicalRecordResultBean {
    private String memberId;
    private String memberName;
    private String memberAge;
    private String memberSex;
    private String memberIdCard;
    private String portrait;
    private List<CaseHistoryBean> memberMedicalRecordVoList;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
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

    public String getMemberIdCard() {
        return memberIdCard;
    }

    public void setMemberIdCard(String memberIdCard) {
        this.memberIdCard = memberIdCard;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public List<CaseHistoryBean> getMemberMedicalRecordVoList() {
        return memberMedicalRecordVoList;
    }

    public void setMemberMedicalRecordVoList(List<CaseHistoryBean> memberMedicalRecordVoList) {
        this.memberMedicalRecordVoList = memberMedicalRecordVoList;
    }
}
