package com.elrivia.baiyaohealth.model;

import java.io.Serializable;
import java.util.List;

/**
 * 辅助检查: the saved assistant-examination JSON (testItems, checkItems, otherItem, checkImages)
 * as AssistCheckActivity writes it and reads it back with JsonUtil.fromJsonClass.
 */
public class AssistCheckBean implements Serializable {
    /**
     * There are no setters, so the bean is filled only from the saved JSON. Each getter returns
     * null when that JSON lacks the key.
     */
    private List<InspectBean> testItems;
    private List<InspectBean> checkItems;
    private String otherItem;
    private List<String> checkImages;

    public List<InspectBean> getTestItems() {
        return testItems;
    }

    public List<InspectBean> getCheckItems() {
        return checkItems;
    }

    public String getOtherItem() {
        return otherItem;
    }

    public List<String> getCheckImages() {
        return checkImages;
    }
}
