/*
 * Holds a delivery address: id, recipient name and mobile, province, city, county and two address
 * lines, plus a photo path list. Name, mobile and both address lines have setters, while the
 * region names and guid are read-only.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Delivery address of a patient; the offline prescription flow also carries its photo paths on it.
 */
public class UserAddressBean implements Serializable {
    /**
     * A primitive int, so an address that was never saved reads as 0.
     */
    private int guid;
    private String userName;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String countyName;
    /**
     * address and addressDetail are set independently; nothing here joins them with the region
     * names.
     */
    private String address;
    private String addressDetail;
    /**
     * Declared as ArrayList, which is itself Serializable, so the photo paths serialize with the
     * bean. It has only a setter, so nothing in this class reads it back.
     */
    private ArrayList<String> mPhotoList;

    public int getGuid() {
        return guid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes by the caller show here.
     */
    public void setmPhotoList(ArrayList<String> mPhotoList) {
        this.mPhotoList = mPhotoList;
    }
}
