/*
 * Serializable pair of a free-text disease entry and a list of MedicalHistoryBean records; the
 * setter keeps the given list reference and the getter returns it unchanged, null until set.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class PastHistoryBean implements Serializable {
    private String inputDisease;

    private List<MedicalHistoryBean> medicalHistoryList;

    public String getInputDisease() {
        return inputDisease;
    }

    public void setInputDisease(String inputDisease) {
        this.inputDisease = inputDisease;
    }

    public List<MedicalHistoryBean> getMedicalHistoryList() {
        return medicalHistoryList;
    }

    public void setMedicalHistoryList(List<MedicalHistoryBean> medicalHistoryList) {
        this.medicalHistoryList = medicalHistoryList;
    }
}
