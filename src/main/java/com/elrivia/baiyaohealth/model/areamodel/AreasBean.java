package com.elrivia.baiyaohealth.model.areamodel;

import java.util.List;

/**
 * Province of province.json (TotalAreaBean.areas: {"id", "name", "cityList": [...]}).
 */
public class AreasBean {
    private int id;
    private String name;
    private List<CityListBean> cityList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /** Text shown in the area picker (IPickerViewData style). */
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
