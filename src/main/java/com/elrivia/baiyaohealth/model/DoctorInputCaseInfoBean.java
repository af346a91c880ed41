/*
 * Carries nine text fields from one visit's case record, each read through a plain getter. There
 * are no setters and no constructor, so values come only from reflection-based parsing or Java
 * deserialization, and a field missing from the source stays null.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Case information typed by the doctor for one visit (/customer/emr): complaint, histories,
 * examinations (JSON strings of PhysiqueCheckActivity / AssistCheckActivity), diagnosis, advice.
 */
public class DoctorInputCaseInfoBean implements Serializable {
    private String chiefComplaint;
    private String presentIllness;
    private String pastHistory;
    private String allergyHistory;
    private String familyHistory;
    /**
     * Stored as raw text that this class never parses, so callers decode it and must handle null
     * or malformed content.
     */
    private String physicalExamination;
    private String assistantExamination;
    private String diagnosis;
    private String advice;

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public String getPresentIllness() {
        return presentIllness;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getPhysicalExamination() {
        return physicalExamination;
    }

    public String getAssistantExamination() {
        return assistantExamination;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getAdvice() {
        return advice;
    }
}
