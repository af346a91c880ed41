package com.elrivia.baiyaohealth.model;

/**
 * One notification switch of the message settings (/doctor/message/settingList).
 */
public class MessageSettingBean {
    private String type;
    private String name;
    private String subName;
    private boolean on;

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

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }
}
