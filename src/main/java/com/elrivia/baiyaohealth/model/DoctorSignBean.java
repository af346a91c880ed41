/*
 * Holds one record of an int id, an account id, an image URL string and two String flags, each
 * with a plain getter and setter.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class DoctorSignBean implements Serializable {
    /**
     * This is an int, so it reads 0 until it is set.
     */
    private int esignId;
    private String accountId;
    private String esignImageUrl;
    /**
     * A String flag like isEnterSecret; this class stores whatever text is set and never checks
     * it.
     */
    private String isFreeSecret;
    private String isEnterSecret;//是否企业处方笺 0否1是

    public int getEsignId() {
        return esignId;
    }

    public void setEsignId(int esignId) {
        this.esignId = esignId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getEsignImageUrl() {
        return esignImageUrl;
    }

    public void setEsignImageUrl(String esignImageUrl) {
        this.esignImageUrl = esignImageUrl;
    }

    public String getIsFreeSecret() {
        return isFreeSecret;
    }

    public void setIsFreeSecret(String isFreeSecret) {
        this.isFreeSecret = isFreeSecret;
    }

    public String getIsEnterSecret() {
        return isEnterSecret;
    }

    public void setIsEnterSecret(String isEnterSecret) {
        this.isEnterSecret = isEnterSecret;
    }
}
