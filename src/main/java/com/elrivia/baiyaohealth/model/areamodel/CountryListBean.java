package com.elrivia.baiyaohealth.model.areamodel;

/**
 * County / district of province.json ({"id", "name"}). A city without counties gets an empty one
 * (new CountryListBean()), whose picker text is "".
 */
public class CountryListBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    /** Text shown in the area picker (IPickerViewData style). */
    public String getPickerViewText() {
        // The empty placeholder county has a null name; "" keeps the picker from showing "null".
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }
}
