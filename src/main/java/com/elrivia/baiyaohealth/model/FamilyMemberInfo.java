/*
 * Serializable record of one family member: ids, name, sex, age, phone, nickname, id card and
 * avatar, plus past, drug-allergy and family histories held twice, once as PastHistoryBean,
 * DrugAllergyBean and FamilyIllnessHisBean objects and once as strings. Every accessor only reads
 * or writes its own field, so nothing ties the two forms together or checks any value.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class FamilyMemberInfo implements Serializable {

    /**
     * userId is an int while memberId is a long; both stay 0 until set, so a real 0 cannot be told
     * apart from a never-set id here.
     */
    private int userId;
    private long memberId;
    private String realName;
    private String sex;
    /**
     * Age is kept as text, so callers must parse it before any arithmetic or comparison.
     */
    private String age;

    private PastHistoryBean pastHistory;
    private DrugAllergyBean drugAllergy;
    private FamilyIllnessHisBean familyHistory;
    private String mobilePhone;

    /**
     * These strings are independent of pastHistory, drugAllergy and familyHistory; setting one
     * form never updates the other, so callers changing one must update the other themselves.
     */
    private String pastHistoryStr;// 历史病史
    private String drugAllergyStr;// 药物过敏
    private String familyHistoryStr;// 家族病史

    /**
     * Reads the isSearch flag declared below; a new instance starts at false until setSearch(true)
     * is called.
     */
    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    private boolean isSearch;// 是否查找过

    private String userName;// 昵称
    private String idCard;// 身份证

    /**
     * Kept as text, separate from the numeric userId above; neither is derived from the other.
     */
    private String customerUserId;// 用户UUID
    private String smallNetUrl;// 头像


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }


    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getSmallNetUrl() {
        return smallNetUrl;
    }

    public void setSmallNetUrl(String smallNetUrl) {
        this.smallNetUrl = smallNetUrl;
    }

    public String getPastHistoryStr() {
        return pastHistoryStr;
    }

    public void setPastHistoryStr(String pastHistoryStr) {
        this.pastHistoryStr = pastHistoryStr;
    }

    public String getDrugAllergyStr() {
        return drugAllergyStr;
    }

    public void setDrugAllergyStr(String drugAllergyStr) {
        this.drugAllergyStr = drugAllergyStr;
    }

    public String getFamilyHistoryStr() {
        return familyHistoryStr;
    }

    public void setFamilyHistoryStr(String familyHistoryStr) {
        this.familyHistoryStr = familyHistoryStr;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public PastHistoryBean getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(PastHistoryBean pastHistory) {
        this.pastHistory = pastHistory;
    }

    public DrugAllergyBean getDrugAllergy() {
        return drugAllergy;
    }

    public void setDrugAllergy(DrugAllergyBean drugAllergy) {
        this.drugAllergy = drugAllergy;
    }

    public FamilyIllnessHisBean getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(FamilyIllnessHisBean familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
