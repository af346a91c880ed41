/*
 * Serializable value object for one frequency row, holding its text and its short form. getValue
 * hands the frequency text to code that works with DrugValueBean.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class DrugUsageFrequencyBean extends DrugValueBean implements Serializable {/**
     * frequency_str
     * frequency_abridge : 对症
     */

    private static final long serialVersionUID = -3037506915687812819L;

    private String frequency_str;

    private String frequency_abridge;

    /**
     * DrugUsageFrequencyBeanDao.readEntity uses this constructor to build a bean from one cursor
     * row. The no-arg form leaves both fields null.
     */
    public DrugUsageFrequencyBean(String frequency_str, String frequency_abridge) {
        this.frequency_str = frequency_str;
        this.frequency_abridge = frequency_abridge;
    }

    public DrugUsageFrequencyBean() {
    }

    public String getFrequency_str() {
        return frequency_str;
    }

    public void setFrequency_str(String frequency_str) {
        this.frequency_str = frequency_str;
    }

    public String getFrequency_abridge() {
        return frequency_abridge;
    }

    public void setFrequency_abridge(String frequency_abridge) {
        this.frequency_abridge = frequency_abridge;
    }

    @Override
    public String getValue() {
        return frequency_str;
    }


}
