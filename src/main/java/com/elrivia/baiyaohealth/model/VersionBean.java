/*
 * Describes one app release: its version string, download address, description, a level value, and
 * which client (user side or doctor side) and phone platform it targets. All six fields are
 * strings set through plain accessors, and the class does not implement Serializable.
 */
package com.elrivia.baiyaohealth.model;

//版本升级实体类
public class VersionBean {
    private String ysjkVersion;//版本号
    private String ysjkAddress;//版本地址
    private String ysjkDescription;//版本描述
    /**
     * The level is kept as text, and no range for it is defined here.
     */
    private String ysjkLevel;
    /**
     * The client and platform codes are strings, so a match must compare exactly "1" or "2".
     */
    private String userType; //1：用户端，2：医生端
    private String phoneType; //1：IOS, 2：Android

    public String getYsjkAddress() {
        return ysjkAddress;
    }

    public void setYsjkAddress(String ysjkAddress) {
        this.ysjkAddress = ysjkAddress;
    }

    public String getYsjkDescription() {
        return ysjkDescription;
    }

    public void setYsjkDescription(String ysjkDescription) {
        this.ysjkDescription = ysjkDescription;
    }

    public String getYsjkLevel() {
        return ysjkLevel;
    }

    public void setYsjkLevel(String ysjkLevel) {
        this.ysjkLevel = ysjkLevel;
    }

    public String getYsjkVersion() {
        return ysjkVersion;
    }

    public void setYsjkVersion(String ysjkVersion) {
        this.ysjkVersion = ysjkVersion;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
