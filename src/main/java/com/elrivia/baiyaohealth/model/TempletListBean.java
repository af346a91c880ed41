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
    private String buyNum;
    private String frequency;
    private String timesUsing;
    private String daysUse;
    private List<MedicineBean> templateDetails;

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getTimesUsing() {
        return timesUsing;
    }

    public void setTimesUsing(String timesUsing) {
        this.timesUsing = timesUsing;
    }

    public String getDaysUse() {
        return daysUse;
    }

    public void setDaysUse(String daysUse) {
        this.daysUse = daysUse;
    }

    public List<MedicineBean> getTemplateDetails() {
        return templateDetails;
    }

    public void setTemplateDetails(List<MedicineBean> templateDetails) {
        this.templateDetails = templateDetails;
    }
}
