package com.elrivia.baiyaohealth.model;

/**
 * Message category of the message centre (/common/recordList) with its unread count.
 */
public class MessageTypeBean {
    private String type;
    private String name;
    private String iconUrl;
    /**
     * Primitive int, so a missing count reads as 0 unread.
     */
    private int notReads;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getNotReads() {
        return notReads;
    }
}
