package com.elrivia.baiyaohealth.model.areamodel;

import java.util.List;

/**
 * City of province.json ({"id", "name", "countryList": [...]}).
 */
public class CityListBean {
    private int id;
    private String name;
    private List<CountryListBean> countryList;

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

    public List<CountryListBean> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<CountryListBean> countryList) {
        this.countryList = countryList;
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
