/*
 * Holds one medical record's visit date, doctor, department, hospital and image list; with private
 * fields, no setters and no constructor, values arrive only through reflection-based parsing or
 * Java deserialization.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a doctor-entered medical record (/family/info/recordsDetails).
 */
public class CustomMedicalDetailBean implements Serializable {
    private String medicalDate;
    private String doctorName;
    private String departmentName;
    private String hospitalName;
    private List<ImageBean> recordsImgs;

    public String getMedicalDate() {
        return medicalDate;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    /**
     * Returns the held list itself, not a copy, or null when nothing set it.
     */
    public List<ImageBean> getRecordsImgs() {
        return recordsImgs;
    }
}
