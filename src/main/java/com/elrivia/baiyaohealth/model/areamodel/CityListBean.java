package com.elrivia.baiyaohealth.model.areamodel;

import java.util.List;

/**
 * City of province.json ({"id", "name", "countryList": [...]}).
 */
public class CityListBean {
    private int id;
    private String name;
    /**
     * Null when the JSON omits countryList.
     */
    private List<CountryListBean> countryList;

    public int getId() {
        return id;
    }

    public List<CountryListBean> getCountryList() {
        return countryList;
    }

    /** Text shown in the area picker (IPickerViewData style). */
    public String getPickerViewText() {
        // May return null when name is missing.
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
