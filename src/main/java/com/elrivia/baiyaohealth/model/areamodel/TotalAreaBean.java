/*
 * Gson data holder whose "areas" JSON key fills the list of AreasBean; the list stays null when
 * the key is absent.
 */
package com.elrivia.baiyaohealth.model.areamodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TotalAreaBean {


    @SerializedName("areas")
    private ArrayList<AreasBean> areas;

    public ArrayList<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<AreasBean> areas) {
        this.areas = areas;
    }
}
