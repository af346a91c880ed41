package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Delivery address of a patient; the offline prescription flow also carries its photo paths on it.
 */
public class UserAddressBean implements Serializable {
    private int guid;
    private String userName;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String address;
    private String addressDetail;
    private ArrayList<String> mPhotoList;

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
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

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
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

    public ArrayList<String> getMPhotoList() {
        return mPhotoList;
    }

    public void setmPhotoList(ArrayList<String> mPhotoList) {
        this.mPhotoList = mPhotoList;
    }
}
