/*
 * Serializable value object for one dosage row, holding the dosage text and its short form.
 * getValue exposes the dosage text to code that works with DrugValueBean.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class DragUsageBean extends DrugValueBean implements Serializable {

    /**
     * drug_dosage_str  内服0.5克 0.5幅  0.1g/次  0.1g/次
     * dosage_abridge  内服 内服 溶解液 0.1g/次
     */

    private String drug_dosage_str;

    private String dosage_abridge;

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 2319158191574969639L;


    /**
     * DragUsageBeanDao.readEntity uses this constructor to build a bean from one cursor row. The
     * no-arg form leaves both fields null for the setters to fill.
     */
    public DragUsageBean(String drug_dosage_str, String dosage_abridge) {
        this.drug_dosage_str = drug_dosage_str;
        this.dosage_abridge = dosage_abridge;
    }

    public DragUsageBean() {
    }

    public String getDrug_dosage_str() {
        return drug_dosage_str;
    }

    public void setDrug_dosage_str(String drugdosagestr) {
        drug_dosage_str = drugdosagestr;
    }

    public String getDosage_abridge() {
        return dosage_abridge;
    }

    public void setDosage_abridge(String dosage_abridge) {
        this.dosage_abridge = dosage_abridge;
    }


    @Override
    public String getValue() {
        return drug_dosage_str;
    }


}
