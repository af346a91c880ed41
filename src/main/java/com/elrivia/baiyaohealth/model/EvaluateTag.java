package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Tag of patient evaluations with its count (MyResponse.tagCountsList); tag is the filter key,
 * tagValue the shown text.
 */
public class EvaluateTag implements Serializable {
    private String tag;
    private String tagValue;
    private int counts;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
