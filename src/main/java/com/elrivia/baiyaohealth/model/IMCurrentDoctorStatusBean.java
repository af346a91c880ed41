/*
 * Read-only snapshot of the doctor's visit and follow-up state with one chat partner; it has no
 * setters and, unlike the Serializable beans beside it, cannot be passed as a Serializable extra.
 */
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

    public String getMemberId() {
        return memberId;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Compare with "1".equals(...) so that a null code counts as neither state.
     */
    public String getFollowStatus() {
        return followStatus;
    }

    public String getFollowRecordId() {
        return followRecordId;
    }
}
