/*
 * Pairs a free-text allergy entry with a list of AllergyHistoryBean records in one serializable
 * object.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class DrugAllergyBean implements Serializable {
    private String inputAllergy;
    private List<AllergyHistoryBean> allergyHistoryList;

    public String getInputAllergy() {
        return inputAllergy;
    }

    public void setInputAllergy(String inputAllergy) {
        this.inputAllergy = inputAllergy;
    }

    public List<AllergyHistoryBean> getAllergyHistoryList() {
        return allergyHistoryList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getAllergyHistoryList.
     */
    public void setAllergyHistoryList(List<AllergyHistoryBean> allergyHistoryList) {
        this.allergyHistoryList = allergyHistoryList;
    }
}
