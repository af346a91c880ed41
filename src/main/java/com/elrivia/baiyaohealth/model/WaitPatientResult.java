/*
 * Bundles two lists of waiting-patient entries, one for the morning and one for the afternoon,
 * each paired with its time label. The only constructor takes all four values. The constructor and
 * the setters store the given list references, so later changes to those lists show through the
 * getters.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

public class WaitPatientResult implements Serializable{
    @Override
    public String toString() {
        // Builds a debug string with both labels and both lists, and each list prints through its
        // own toString.
        return "WaitPatientResult{" +
                "apTime='" + amTime + '\'' +
                ", pmTime='" + pmTime + '\'' +
                ", am=" + am +
                ", pm=" + pm +
                '}';
    }

    public WaitPatientResult(String amTime, String pmTime, List<WaitPatientBean> am, List<WaitPatientBean> pm) {
        this.amTime = amTime;
        this.pmTime = pmTime;
        this.am = am;
        this.pm = pm;
    }

    private String amTime;
    private String pmTime;
    private List<WaitPatientBean> am;
    private List<WaitPatientBean> pm;

    public String getAmTime() {
        return amTime;
    }

    public void setAmTime(String amTime) {
        this.amTime = amTime;
    }

    public String getPmTime() {
        return pmTime;
    }

    public void setPmTime(String pmTime) {
        this.pmTime = pmTime;
    }

    public List<WaitPatientBean> getAm() {
        return am;
    }

    public void setAm(List<WaitPatientBean> am) {
        this.am = am;
    }

    public List<WaitPatientBean> getPm() {
        return pm;
    }

    public void setPm(List<WaitPatientBean> pm) {
        this.pm = pm;
    }
}
