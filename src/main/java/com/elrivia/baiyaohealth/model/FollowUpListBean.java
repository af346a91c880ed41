/*
 * Serializable row for one follow-up or measurement entry: customer identity and avatar, blood
 * pressures, blood sugar, weight, several times and two conclusions. Every field is a String and
 * each accessor only copies its field, so no value is parsed, checked or derived here.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class FollowUpListBean implements Serializable {

    /**
     * Separate from followUpConclusion below; setting one leaves the other unchanged, so a reader
     * must use whichever field the data was filled into.
     */
    private String conclusion;// 测量结论
    /**
     * Held apart from customerUserId; neither is computed from the other, and both may be set
     * independently.
     */
    private String customerUserUUID;// 用户uuid
    private String measureTime;// 测量时间
    private String measureType;// 测量类型

    /**
     * timeSlot and timeSlotPart are two independent strings; nothing here splits one into the
     * other.
     */
    private String timeSlot;// 诊断时间
    private String timeSlotPart;// 诊断时间时间段
    /**
     * Blood sugar, weight and both pressures are text, so a caller comparing readings must parse
     * first: as Strings, "120" sorts before "90" because '1' is less than '9'.
     */
    private String bloodSugar;// 血糖
    private String followUpConclusion;// 结论
    private String weight;// 体重
    private String diastolicPressure;// 舒张压
    private String systolicPressure;// 收缩压
    /**
     * followUpTime, recordTime and measureTime are all raw strings with no format enforced here.
     */
    private String followUpTime;// 复诊时间
    private String recordTime;// 记录时间

    /**
     * guid and followUpRecordId are both strings and no code here links them.
     */
    private String guid;// guid
    private String followUpRecordId;// 复诊记录id
    private String customerUserId;// 用户id
    private String customerUserName;// 名称
    private String customerUserIcon;// 头像
    private String customerUserSex;// 性别
    /**
     * Age is text as well; no range or format is checked.
     */
    private String customerUserAge;// 年龄


    public String getCustomerUserUUID() {
        return customerUserUUID;
    }

    public void setCustomerUserUUID(String customerUserUUID) {
        this.customerUserUUID = customerUserUUID;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getMeasureType() {
        return measureType;
    }

    public void setMeasureType(String measureType) {
        this.measureType = measureType;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getFollowUpRecordId() {
        return followUpRecordId;
    }

    public void setFollowUpRecordId(String followUpRecordId) {
        this.followUpRecordId = followUpRecordId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getCustomerUserName() {
        return customerUserName;
    }

    public void setCustomerUserName(String customerUserName) {
        this.customerUserName = customerUserName;
    }

    public String getCustomerUserIcon() {
        return customerUserIcon;
    }

    public void setCustomerUserIcon(String customerUserIcon) {
        this.customerUserIcon = customerUserIcon;
    }

    public String getCustomerUserSex() {
        return customerUserSex;
    }

    public void setCustomerUserSex(String customerUserSex) {
        this.customerUserSex = customerUserSex;
    }

    public String getCustomerUserAge() {
        return customerUserAge;
    }

    public void setCustomerUserAge(String customerUserAge) {
        this.customerUserAge = customerUserAge;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getTimeSlotPart() {
        return timeSlotPart;
    }

    public void setTimeSlotPart(String timeSlotPart) {
        this.timeSlotPart = timeSlotPart;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getFollowUpConclusion() {
        return followUpConclusion;
    }

    public void setFollowUpConclusion(String followUpConclusion) {
        this.followUpConclusion = followUpConclusion;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(String diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public String getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(String systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public String getFollowUpTime() {
        return followUpTime;
    }

    public void setFollowUpTime(String followUpTime) {
        this.followUpTime = followUpTime;
    }
}
