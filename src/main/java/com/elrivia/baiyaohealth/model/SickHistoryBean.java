/*
 * Groups three medical-history sections, each a LabelsListBean: past illnesses, allergies and
 * family history. The getters and setters pass references straight through, so a section that was
 * never set stays null and readers must check for it.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class SickHistoryBean implements Serializable {


	private LabelsListBean pastHistory;//既往史
    private LabelsListBean allergyHistory;//过敏史
    private LabelsListBean familyHistory;//家族史

    public LabelsListBean getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(LabelsListBean pastHistory) {
        this.pastHistory = pastHistory;
    }

    public LabelsListBean getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(LabelsListBean allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public LabelsListBean getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(LabelsListBean familyHistory) {
        this.familyHistory = familyHistory;
    }


}
