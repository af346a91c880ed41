/*
 * Serializable container for three categories, medical history, allergy history and family
 * history, each held as a free-text entry plus a list of LabelBean entries.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class LabelsListBean implements Serializable {

    private String inputDisease;// 用户输入病史
    private String inputAllergy;// 用户输入过敏史
    private String inputFamily;// 用户输入的家族病史
    /**
     * The lists are null until set and are handed out by reference, so a caller's edits change
     * this bean.
     */
    private List<LabelBean> medicalHistoryList; // 病史
    private List<LabelBean> allergyHistoryList; // 过敏史
    /**
     * Because LabelBean.equals compares only guId, contains or remove on these lists treats two
     * labels with the same guId as the same entry.
     */
    private List<LabelBean> familyHistoryList; // 家族病史

    public String getInputFamily() {
        return inputFamily;
    }

    public void setInputFamily(String inputFamily) {
        this.inputFamily = inputFamily;
    }

    public List<LabelBean> getFamilyHistoryList() {
        return familyHistoryList;
    }

    public void setFamilyHistoryList(List<LabelBean> familyHistoryList) {
        this.familyHistoryList = familyHistoryList;
    }

    public String getInputDisease() {
        return inputDisease;
    }

    public void setInputDisease(String inputDisease) {
        this.inputDisease = inputDisease;
    }

    public String getInputAllergy() {
        return inputAllergy;
    }

    public void setInputAllergy(String inputAllergy) {
        this.inputAllergy = inputAllergy;
    }

    public List<LabelBean> getMedicalHistoryList() {
        return medicalHistoryList;
    }

    public void setMedicalHistoryList(List<LabelBean> medicalHistoryList) {
        this.medicalHistoryList = medicalHistoryList;
    }

    public List<LabelBean> getAllergyHistoryList() {
        return allergyHistoryList;
    }

    public void setAllergyHistoryList(List<LabelBean> allergyHistoryList) {
        this.allergyHistoryList = allergyHistoryList;
    }
}
