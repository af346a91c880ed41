/*
 * Serves two roles: a full push or system message with its ids, scene, title, text, type, link and
 * time, and a key-only greenDAO row that marks a message as read. Both kinds share the guid key,
 * and equals and hashCode compare nothing else. A read check can therefore match a loaded message
 * against the stored key-only rows with contains, even though those rows hold no other data.
 */
package com.elrivia.baiyaohealth.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * Push / system message (/doctorPrescription/doctorMessage, Umeng payload). Stored in
 * PUSH_MESSAGE_BEAN by PushMessageBeanDao; a row with only the guid marks the message as read.
 */
@Entity
public class PushMessageBean implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances still load after compatible changes to
     * the fields, instead of failing on a mismatched computed id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A Long rather than a long so it can be null; equality, hashing and the read mark all rest on
     * this one value.
     */
    @Id
    private Long guid;
    private int customerMessageId;
    private int customerUserId;
    private String customerUserType;
    private int sceneId;
    private String messageTitle;
    private String messageDetails;
    private String messageType;
    private String messageUrl;
    private String createTime;

    /**
     * Takes every persisted field in declaration order, guid first, and copies each one into the
     * bean unchanged.
     */
    public PushMessageBean(Long guid, int customerMessageId, int customerUserId, String customerUserType,
            int sceneId, String messageTitle, String messageDetails, String messageType, String messageUrl,
            String createTime) {
        this.guid = guid;
        this.customerMessageId = customerMessageId;
        this.customerUserId = customerUserId;
        this.customerUserType = customerUserType;
        this.sceneId = sceneId;
        this.messageTitle = messageTitle;
        this.messageDetails = messageDetails;
        this.messageType = messageType;
        this.messageUrl = messageUrl;
        this.createTime = createTime;
    }

    /** Key-only row: records that the message with this guid has been read. */
    public PushMessageBean(Long guid) {
        // Sets only the key; ints stay 0 and Strings stay null. For example, new
        // PushMessageBean(42L) is equal to a full message whose guid is 42.
        this.guid = guid;
    }

    /**
     * The no-argument form leaves every field at its default: guid null, ints 0, Strings null.
     */
    public PushMessageBean() {
    }

    public Long getGuid() {
        return guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public int getCustomerMessageId() {
        return customerMessageId;
    }

    public void setCustomerMessageId(int customerMessageId) {
        this.customerMessageId = customerMessageId;
    }

    public int getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(int customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageDetails() {
        return messageDetails;
    }

    public void setMessageDetails(String messageDetails) {
        this.messageDetails = messageDetails;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /** 按 guid 比较：本地表中有同 guid 的行即视为已读（PushMessAgeAdapter 用 contains 判断） */
    @Override
    public boolean equals(Object o) {
        // Title, text, time and the other fields are ignored, so a key-only row and a full message
        // with the same guid match. A bean with a null guid matches nothing, so contains() cannot
        // find it.
        return o instanceof PushMessageBean && guid != null && guid.equals(((PushMessageBean) o).guid);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal guids always give equal hashes; a null
        // guid hashes to 0.
        return guid == null ? 0 : guid.hashCode();
    }
}
