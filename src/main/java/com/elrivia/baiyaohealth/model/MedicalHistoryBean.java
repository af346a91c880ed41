/*
 * Serializable pair of a long id and a disease description, with plain accessors and no logic.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class MedicalHistoryBean implements Serializable {

    /**
     * Without an equals override, two beans with the same guId are still different list entries.
     */
    private long guId;
    private String diseaseDesc;

    public long getGuId() {
        return guId;
    }

    public void setGuId(long guId) {
        this.guId = guId;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }
}
