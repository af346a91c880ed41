package com.elrivia.baiyaohealth.model;

/**
 * Message category of the message centre (/common/recordList) with its unread count.
 */
public class MessageTypeBean {
    private String type;
    private String name;
    private String iconUrl;
    private int notReads;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getNotReads() {
        return notReads;
    }

    public void setNotReads(int notReads) {
        this.notReads = notReads;
    }
}
