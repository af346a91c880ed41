/*
 * Serializable description of one service package offered by a hospital department: ids, names,
 * picture URL, current and original price, content, notice text, a package count and a deleted
 * flag. All accessors store and return values unchanged.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class RecommendBean implements Serializable {
    /**
     * guid, hospitalId and hospitalDepartmentId are all Strings, so ids are kept exactly as
     * received with no numeric conversion.
     */
    private String guid;
    private String picUrl;
    private String hospitalId;
    private String hospitalDepartmentId;
    private String servicePackageName;
    /**
     * Both prices are Strings; working out a discount from servicePackagePrice and
     * servicePackageOriginalPrice needs parsing by the caller, and either may be null.
     */
    private String servicePackagePrice;
    private String servicePackageOriginalPrice;
    private String servicePackageContent;
    private String servicePackageNotice;
    private String hospitalName;
    private String hospitalDepartment;
    /**
     * servicePackageNum and isDeleted are boxed, so each can be null as well as holding a value;
     * unboxing a null one into an int or boolean throws NullPointerException.
     */
    private Integer servicePackageNum;
    private Boolean isDeleted;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalDepartmentId() {
        return hospitalDepartmentId;
    }

    public void setHospitalDepartmentId(String hospitalDepartmentId) {
        this.hospitalDepartmentId = hospitalDepartmentId;
    }

    public String getHospitalDepartment() {
        return hospitalDepartment;
    }

    public void setHospitalDepartment(String hospitalDepartment) {
        this.hospitalDepartment = hospitalDepartment;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public String getServicePackagePrice() {
        return servicePackagePrice;
    }

    public void setServicePackagePrice(String servicePackagePrice) {
        this.servicePackagePrice = servicePackagePrice;
    }

    public String getServicePackageOriginalPrice() {
        return servicePackageOriginalPrice;
    }

    public void setServicePackageOriginalPrice(String servicePackageOriginalPrice) {
        this.servicePackageOriginalPrice = servicePackageOriginalPrice;
    }

    public String getServicePackageContent() {
        return servicePackageContent;
    }

    public void setServicePackageContent(String servicePackageContent) {
        this.servicePackageContent = servicePackageContent;
    }

    public String getServicePackageNotice() {
        return servicePackageNotice;
    }

    public void setServicePackageNotice(String servicePackageNotice) {
        this.servicePackageNotice = servicePackageNotice;
    }

    /**
     * The accessors for isDeleted are named getDeleted and setDeleted, dropping the is prefix of
     * the field.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * Returns the boxed count as stored, null included.
     */
    public Integer getServicePackageNum() {
        return servicePackageNum;
    }

    public void setServicePackageNum(Integer servicePackageNum) {
        this.servicePackageNum = servicePackageNum;
    }
}
