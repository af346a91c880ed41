package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Tag of patient evaluations with its count (MyResponse.tagCountsList); tag is the filter key,
 * tagValue the shown text.
 */
public class EvaluateTag implements Serializable {
    private String tag;
    private String tagValue;
    /**
     * counts stays 0 when the response leaves it out, since an int has no null.
     */
    private int counts;

    public String getTag() {
        return tag;
    }

    public String getTagValue() {
        return tagValue;
    }

    public int getCounts() {
        return counts;
    }
}
