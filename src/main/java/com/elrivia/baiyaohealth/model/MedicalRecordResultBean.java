/*
 * Combines one patient's identity fields with that patient's list of CaseHistoryBean records; the
 * fields are filled only by reflection-based parsing, and the class is not Serializable, so it
 * cannot travel as a Serializable extra.
 */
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

    public String getMemberName() {
        return memberName;
    }

    /**
     * Age is text, so numeric comparisons need parsing first.
     */
    public String getMemberAge() {
        return memberAge;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public String getMemberIdCard() {
        return memberIdCard;
    }

    public String getPortrait() {
        return portrait;
    }

    public List<CaseHistoryBean> getMemberMedicalRecordVoList() {
        return memberMedicalRecordVoList;
    }
}
