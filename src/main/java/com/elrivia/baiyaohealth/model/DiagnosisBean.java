/*
 * Holds one diagnosis entry as serializable fields with getters and setters, plus a checked flag
 * that the other fields do not affect.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class DiagnosisBean implements Serializable {
    /**
     * guId
     * diagnose                门诊诊断
     * illnessName             出院诊断
     * note                    诊断备注
     * isChronicorspecific     特殊病种，1 是 0否
     */
    private String diagnose;
    private String isChronicorspecific;
    private String illnessName;
    private String note;
    /**
     * This is an int, so an id that was never set reads as 0 rather than null.
     */
    private int guId;
    /**
     * The field is not transient, so it is written along with the data when the object is
     * serialized; it starts as false.
     */
    private boolean checked;

    /**
     * Only the diagnosis is set here; every other String starts as null, guId as 0 and checked as
     * false.
     */
    public DiagnosisBean(String diagnose) {
        this.diagnose = diagnose;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getGuId() {
        return guId;
    }

    public void setGuId(int guId) {
        this.guId = guId;
    }

    public String getIsChronicorspecific() {
        return isChronicorspecific;
    }

    public void setIsChronicorspecific(String isChronicorspecific) {
        this.isChronicorspecific = isChronicorspecific;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getIllnessName() {
        return illnessName;
    }

    public void setIllnessName(String illnessName) {
        this.illnessName = illnessName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
