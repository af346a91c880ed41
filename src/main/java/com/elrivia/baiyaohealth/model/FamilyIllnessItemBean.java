/*
 * Serializable pair of a long id and a disease description, with plain accessors only.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class FamilyIllnessItemBean implements Serializable {

    /**
     * equals is not overridden, so list lookups match these items by object identity, not by guId.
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
