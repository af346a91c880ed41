package com.elrivia.baiyaohealth.model.areamodel;

import java.util.List;

/**
 * Province of province.json (TotalAreaBean.areas: {"id", "name", "cityList": [...]}).
 */
public class AreasBean {
    private int id;
    private String name;
    /**
     * Null when the JSON omits cityList; check before indexing by picker position.
     */
    private List<CityListBean> cityList;

    public int getId() {
        return id;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /** Text shown in the area picker (IPickerViewData style). */
    public String getPickerViewText() {
        // Unlike CountryListBean, this may return null when name is missing.
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
