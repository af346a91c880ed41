package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * 检查/检验 item of the dictionary (/dict/listInspectByPage) with the value the doctor enters.
 * Two beans are equal when they have the same guId (AssistCheckActivity de-duplicates picks with
 * contains/remove after the bean went through an Intent).
 */
public class InspectBean implements Serializable {
    private long guId;
    private String name;
    private String unit;
    private String value;

    public long getGuId() {
        return guId;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Only guId counts; name, unit and value are ignored. A bean with an entered value
        // therefore still equals the dictionary entry it came from.
        return o instanceof InspectBean && ((InspectBean) o).guId == guId;
    }

    @Override
    public int hashCode() {
        // The same fold as Long.hashCode, so it stays consistent with equals. For example, guId 5
        // gives 5.
        return (int) (guId ^ (guId >>> 32));
    }
}
