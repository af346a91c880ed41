package com.elrivia.baiyaohealth.model;

/**
 * Current consultation / follow-up state between the doctor and a chat partner
 * (/doctor/records/getCurrentDoctorStatus).
 */
public class IMCurrentDoctorStatusBean {
    private String userId;
    private String memberId;
    private String visitNo;
    private String status;
    private String followStatus; // "1" follow-up running, "2" ended
    private String followRecordId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowRecordId() {
        return followRecordId;
    }

    public void setFollowRecordId(String followRecordId) {
        this.followRecordId = followRecordId;
    }
}
