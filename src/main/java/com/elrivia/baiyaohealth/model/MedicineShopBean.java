/*
 * Holds one pharmacy's id, name and address as read-only fields. It is Serializable, so a whole
 * instance can be put into an Intent extra or a Bundle.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Pharmacy offered for an offline prescription (/prescription/query/pharmacy).
 */
public class MedicineShopBean implements Serializable {
    /**
     * A primitive int, so a pharmacy whose id was never filled reads as 0 rather than null.
     */
    private int pharmacyId;
    private String pharmacyName;
    private String address;

    public int getPharmacyId() {
        return pharmacyId;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public String getAddress() {
        return address;
    }
}
