/*
 * Read-only view of one evaluation's phone, star rating, text, time and tag text, filled only by
 * reflection or deserialization since no setters exist.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * One patient evaluation (MyResponse.evaluationList); star is a number string.
 */
public class EvaluationBean implements Serializable {
    private String mobilePhone;
    private String star;
    private String content;
    private String createTime;
    private String tagValue;

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Integer.parseInt on this throws on null or on a decimal such as "4.5".
     */
    public String getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTagValue() {
        return tagValue;
    }
}
