package com.elrivia.baiyaohealth.model;

/**
 * Doctor-defined patient group (/contacts/tagList: tagId, name, tagNum); the lab-value rows of a
 * case detail (name, value, unit) are parsed into it as well.
 */
public class TagBean {
    private int tagId;
    private String name;
    private int tagNum;
    /**
     * Two shapes share this class. Group rows leave value and unit null. Lab rows leave tagId and
     * tagNum at 0.
     */
    private String value;
    private String unit;

    public int getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public int getTagNum() {
        return tagNum;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
