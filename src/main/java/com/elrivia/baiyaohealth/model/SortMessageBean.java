/*
 * Holds one message entry: its type code, id, title, body, creation time, link and read flag, each
 * reached through a plain getter and setter.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

//消息实体类
public class SortMessageBean implements Serializable {

    private String messageType;//消息类型：0=咨询消息、1=系统信息、2=推送消息、3=服务消息
    /**
     * The id is a boxed Long, so a message with no id reads as null, and unboxing it into a long
     * then throws NullPointerException.
     */
    private Long guid;
    private String messageTitle;//标题
    private String messageDetails;//描述
    /**
     * The creation time is kept as text, so ordering messages by time compares strings unless the
     * caller parses them.
     */
    private String createTime;//消息产生时间
    private String messageUrl;//链接地址;
    /**
     * This is a primitive boolean, so an entry whose flag was never set counts as unread (false).
     */
    private boolean read;//是否已读

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public Long getGuid() {
        return guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
