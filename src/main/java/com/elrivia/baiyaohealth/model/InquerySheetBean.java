/*
 * Serializable sheet for one inquiry: the user's and a member's name, sex and age, past history
 * and drug allergy in several string forms, a self report, an inquiry type, a portrait and three
 * lists of ImageBean for face, tongue and other images. Every accessor just reads or writes its
 * field; nothing parses, validates or copies data.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class InquerySheetBean implements Serializable {
    /**
     * With an explicit id the JVM uses this value instead of one computed from the class shape, so
     * adding a field does not by itself stop earlier serialized forms from loading.
     */
    private static final long serialVersionUID = -8497457667508493259L;
    private String userName;
    private String sex;
    /**
     * Age is text here, while LabelBean stores age as an int.
     */
    private String age;
    /**
     * pastHistory, jsonPastHistory, userPastHistory and jsonUserPastHistory are four independent
     * strings; the class neither builds nor reads JSON, so writers must keep whichever forms they
     * use consistent. The drug allergy fields follow the same pattern.
     */
    private String pastHistory;//既往史
    private String drugAllergy;//药过敏史
    private String illnessSelfReport;//自我说明
    /**
     * Record id held as a String, not a number.
     */
    private String statementId; //纪录id

    private String userPastHistory; //历史病史
    private String jsonUserPastHistory; //病历史
    private String userDrugAllergy;  //药物过敏
    private String jsonUserDrugAllergy;  //药物过敏
    private String jsonPastHistory;//既往史
    private String jsonDrugAllergy;//药过敏史
    /**
     * Member name, sex and age are separate from userName, sex and age above; setting one group
     * never fills the other.
     */
    private String memberName;
    private String memberSex;
    private String memberAge;

    /**
     * Single image string, separate from the three image lists below.
     */
    private String portrait;// 大网图


    /**
     * Free text; no allowed values are checked.
     */
    private String deseasestatementType;//问诊类型

    /**
     * Each list is null until set, and its getter returns the stored list itself, so a caller
     * adding an image changes this sheet.
     */
    private List<ImageBean> faceImageNetUrl;//面部图片
    private List<ImageBean> tongueImageNetUrl;//舌头图片
    private List<ImageBean> imageNetUrl;//图片数组

    public String getDeseasestatementType() {
        return deseasestatementType;
    }

    public void setDeseasestatementType(String deseasestatementType) {
        this.deseasestatementType = deseasestatementType;
    }

    public List<ImageBean> getFaceImageNetUrl() {
        return faceImageNetUrl;
    }

    public void setFaceImageNetUrl(List<ImageBean> faceImageNetUrl) {
        this.faceImageNetUrl = faceImageNetUrl;
    }

    public List<ImageBean> getTongueImageNetUrl() {
        return tongueImageNetUrl;
    }

    public void setTongueImageNetUrl(List<ImageBean> tongueImageNetUrl) {
        this.tongueImageNetUrl = tongueImageNetUrl;
    }

    public List<ImageBean> getImageNetUrl() {
        return imageNetUrl;
    }

    public void setImageNetUrl(List<ImageBean> imageNetUrl) {
        this.imageNetUrl = imageNetUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public String getMemberAge() {
        return memberAge;
    }

    public void setMemberAge(String memberAge) {
        this.memberAge = memberAge;
    }

    public String getStatementId() {
        return statementId;
    }

    public void setStatementId(String statementId) {
        this.statementId = statementId;
    }

    public String getUserPastHistory() {
        return userPastHistory;
    }

    public void setUserPastHistory(String userPastHistory) {
        this.userPastHistory = userPastHistory;
    }

    public String getJsonUserPastHistory() {
        return jsonUserPastHistory;
    }

    public void setJsonUserPastHistory(String jsonUserPastHistory) {
        this.jsonUserPastHistory = jsonUserPastHistory;
    }

    public String getUserDrugAllergy() {
        return userDrugAllergy;
    }

    public void setUserDrugAllergy(String userDrugAllergy) {
        this.userDrugAllergy = userDrugAllergy;
    }

    public String getJsonUserDrugAllergy() {
        return jsonUserDrugAllergy;
    }

    public void setJsonUserDrugAllergy(String jsonUserDrugAllergy) {
        this.jsonUserDrugAllergy = jsonUserDrugAllergy;
    }

    public String getJsonPastHistory() {
        return jsonPastHistory;
    }

    public void setJsonPastHistory(String jsonPastHistory) {
        this.jsonPastHistory = jsonPastHistory;
    }

    public String getJsonDrugAllergy() {
        return jsonDrugAllergy;
    }

    public void setJsonDrugAllergy(String jsonDrugAllergy) {
        this.jsonDrugAllergy = jsonDrugAllergy;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getDrugAllergy() {
        return drugAllergy;
    }

    public void setDrugAllergy(String drugAllergy) {
        this.drugAllergy = drugAllergy;
    }


    public String getIllnessSelfReport() {
        return illnessSelfReport;
    }

    public void setIllnessSelfReport(String illnessSelfReport) {
        this.illnessSelfReport = illnessSelfReport;
    }


    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
