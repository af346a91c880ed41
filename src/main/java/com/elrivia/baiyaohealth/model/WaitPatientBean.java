package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * 候诊 patient: uuid is the chat target id, status the waiting state.
 */
public class WaitPatientBean implements Serializable {
    private String uuid;
    private String userName;
    private String sex;
    private String smallNetUrl;
    private String memberName;
    private String memberSmallNetUrl;
    private String sequenceNumber;
    private String status;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public String getSmallNetUrl() {
        return smallNetUrl;
    }

    public void setSmallNetUrl(String smallNetUrl) {
        this.smallNetUrl = smallNetUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberSmallNetUrl() {
        return memberSmallNetUrl;
    }

    public void setMemberSmallNetUrl(String memberSmallNetUrl) {
        this.memberSmallNetUrl = memberSmallNetUrl;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
