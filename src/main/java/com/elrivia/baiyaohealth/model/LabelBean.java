/*
 * Serializable label used for several kinds of entries: an id with disease or allergy text, member
 * details such as name, sex, age, portrait and record count, member and doctor ids, history texts,
 * a list of CaseHistoryBean, one SickHistoryBean, two UserInfoBean objects and three completeness
 * flags. Apart from equals, every method only reads or writes a field.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {

    /**
     * The only key equals uses; it stays 0 until set, so two labels never given an id compare
     * equal.
     */
    private int guId;
    private String diseaseDesc;
    private String allergySource;


    private String name;
    private String sex;
    /**
     * Age is an int here, unlike the String ages in other beans.
     */
    private int age;
    /**
     * Text rather than a boolean; no values are checked here.
     */
    private String isDefault;
    private String portrait;
    private int records;


    /**
     * memberId and userId are ints that default to 0 when unset.
     */
    private int memberId; //成员对应的id
    private int userId; //创建成员标签的医生id
    private String memberType; //成员的类型（默认成员/自定义成员/默认用户）

    private String myAllergyHistory;//我的过敏史
    private String myMedicalHistory;//我的病史
    private List<CaseHistoryBean> recordVoList;//回访标签的病历列表

    private SickHistoryBean history;// 病史
    private UserInfoBean habit;// 习惯
    private UserInfoBean health;// 身体

    /**
     * All three flags start false; nothing here derives them from history, health or habit, so
     * callers must set them.
     */
    private boolean completeHistory;//病史是否完善
    private boolean completeHealth;//身体状况是否完善
    private boolean completeHabit;//个人习惯是否完善

    public List<CaseHistoryBean> getRecordVoList() {
        return recordVoList;
    }

    public void setRecordVoList(List<CaseHistoryBean> recordVoList) {
        this.recordVoList = recordVoList;
    }

    public UserInfoBean getHabit() {
        return habit;
    }

    public void setHabit(UserInfoBean habit) {
        this.habit = habit;
    }

    public SickHistoryBean getHistory() {
        return history;
    }

    public void setHistory(SickHistoryBean history) {
        this.history = history;
    }

    public UserInfoBean getHealth() {
        return health;
    }

    public void setHealth(UserInfoBean health) {
        this.health = health;
    }

    public String getMyAllergyHistory() {
        return myAllergyHistory;
    }

    public void setMyAllergyHistory(String myAllergyHistory) {
        this.myAllergyHistory = myAllergyHistory;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMyMedicalHistory() {
        return myMedicalHistory;
    }

    public void setMyMedicalHistory(String myMedicalHistory) {
        this.myMedicalHistory = myMedicalHistory;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public void setDiseaseDesc(String diseaseDesc) {
        this.diseaseDesc = diseaseDesc;
    }

    public int getGuId() {
        return guId;
    }

    public void setGuId(int guId) {
        this.guId = guId;
    }

    public String getAllergySource() {
        return allergySource;
    }

    public void setAllergySource(String allergySource) {
        this.allergySource = allergySource;
    }

    /**
     * Two labels are equal when their guId values match, whatever their other fields; e.g. guId 5
     * with "asthma" equals guId 5 with "cough", so contains or remove on a list of labels matches
     * by id. getGuId's int is boxed, so values, not references, are compared.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof LabelBean) {
            LabelBean label = (LabelBean) object;
            return Integer.valueOf(this.guId).equals(label.getGuId());
        }
        // For any non-LabelBean argument, including null, this falls back to identity comparison,
        // which gives false because such an object cannot be this label.
        return super.equals(object);
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public boolean isCompleteHistory() {
        return completeHistory;
    }

    public void setCompleteHistory(boolean completeHistory) {
        this.completeHistory = completeHistory;
    }

    public boolean isCompleteHealth() {
        return completeHealth;
    }

    public void setCompleteHealth(boolean completeHealth) {
        this.completeHealth = completeHealth;
    }

    public boolean isCompleteHabit() {
        return completeHabit;
    }

    public void setCompleteHabit(boolean completeHabit) {
        this.completeHabit = completeHabit;
    }
}
