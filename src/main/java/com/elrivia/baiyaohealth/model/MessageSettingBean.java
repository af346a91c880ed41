/*
 * Holds one notification switch: its type key, display name, subtitle and on/off state. Only
 * getters exist, so nothing here changes the state once it is filled.
 */
package com.elrivia.baiyaohealth.model;

/**
 * One notification switch of the message settings (/doctor/message/settingList).
 */
public class MessageSettingBean {
    private String type;
    private String name;
    private String subName;
    /**
     * A primitive boolean, so a switch with no value reads as off (false).
     */
    private boolean on;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public boolean isOn() {
        return on;
    }
}
