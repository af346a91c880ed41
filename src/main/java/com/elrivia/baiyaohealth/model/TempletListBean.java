/*
 * Holds one prescription template: its id, name and doctor's advice, the herbal dosage fields as
 * strings, and its medicine list. It is read-only and Serializable, so a chosen template can be
 * passed whole between screens.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * 处方模板: a prescription template with its medicines and, for herbal templates, the dosage
 * fields (buyNum 剂数, frequency, timesUsing, daysUse).
 */
public class TempletListBean implements Serializable {
    private int templateId;
    private String name;
    private String doctorAdvice;
    /**
     * The dose count (剂数) is text; for example "3" has to be parsed before multiplying quantities.
     */
    private String buyNum;
    private String frequency;
    private String timesUsing;
    private String daysUse;
    /**
     * Returned as is, not copied, so edits to the list also change this template.
     */
    private List<MedicineBean> templateDetails;

    public int getTemplateId() {
        return templateId;
    }

    public String getName() {
        return name;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getTimesUsing() {
        return timesUsing;
    }

    public String getDaysUse() {
        return daysUse;
    }

    public List<MedicineBean> getTemplateDetails() {
        return templateDetails;
    }
}
