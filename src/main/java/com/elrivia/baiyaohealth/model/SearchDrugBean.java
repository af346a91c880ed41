package com.elrivia.baiyaohealth.model;

/**
 * Entry of a drug-usage dictionary (/dict/details): the text (key), its value and its index, which
 * is the id sent back when the doctor re-orders the list.
 */
public class SearchDrugBean {
    private String key;
    private String value;
    /**
     * The constructor does not set this, so it stays 0 unless populated from the response. Beans
     * built locally all share index 0.
     */
    private int index;

    public SearchDrugBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Search match used by SearchDrugUsageActivity: true when this entry's key contains the typed
     * key of the probe bean. An overload, so Object.equals (list removal, adapters) stays identity.
     */
    public boolean equals(SearchDrugBean probe) {
        // The match is one-way and case-sensitive. Key "abcd" matches probe "bc", but not the
        // reverse.
        return probe != null && key != null && probe.key != null && key.contains(probe.key);
    }
}
