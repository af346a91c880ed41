package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * One earlier allergy record of a patient (DrugAllergyBean.allergyHistoryList), shaped like its
 * siblings FamilyIllnessItemBean / MedicalHistoryBean: id plus the allergy source text.
 */
public class AllergyHistoryBean implements Serializable {
    private long guId;
    private String allergySource;

    public long getGuId() {
        return guId;
    }

    public void setGuId(long guId) {
        this.guId = guId;
    }

    public String getAllergySource() {
        return allergySource;
    }

    public void setAllergySource(String allergySource) {
        this.allergySource = allergySource;
    }
}
