/*
 * Serializable holder that pairs one free-text family illness entry with a list of
 * FamilyIllnessItemBean entries, storing only what callers set.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class FamilyIllnessHisBean implements Serializable {

    private String inputFamily;// 自定义输入的疾病
    /**
     * Null until set; the getter returns the same list object, so a caller's edits change this
     * bean.
     */
    private List<FamilyIllnessItemBean> familyHistoryList; // 家族病史

    public String getInputFamily() {
        return inputFamily;
    }

    public void setInputFamily(String inputFamily) {
        this.inputFamily = inputFamily;
    }

    public List<FamilyIllnessItemBean> getFamilyHistoryList() {
        return familyHistoryList;
    }

    public void setFamilyHistoryList(List<FamilyIllnessItemBean> familyHistoryList) {
        this.familyHistoryList = familyHistoryList;
    }
}
