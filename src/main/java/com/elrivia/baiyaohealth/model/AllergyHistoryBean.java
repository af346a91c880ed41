package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * One earlier allergy record of a patient (DrugAllergyBean.allergyHistoryList), shaped like its
 * siblings FamilyIllnessItemBean / MedicalHistoryBean: id plus the allergy source text.
 */
public class AllergyHistoryBean implements Serializable {
    /**
     * A long here, whereas CaseHistoryBean keeps guId as a String.
     */
    private long guId;
    private String allergySource;
}
