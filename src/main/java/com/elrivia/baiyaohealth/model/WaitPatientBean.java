/*
 * Holds one patient waiting for consultation: the account user's name, sex and small avatar, the
 * member's name and avatar, the queue number and the status. Everything is a read-only String.
 */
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
    /**
     * The member's name and avatar sit beside the account user's own, so a list can show either
     * person.
     */
    private String memberName;
    private String memberSmallNetUrl;
    /**
     * The queue number is text, so "10" sorts before "9"; ordering by it needs a numeric parse
     * first.
     */
    private String sequenceNumber;
    private String status;

    public String getUuid() {
        return uuid;
    }

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getSmallNetUrl() {
        return smallNetUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberSmallNetUrl() {
        return memberSmallNetUrl;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public String getStatus() {
        return status;
    }
}
