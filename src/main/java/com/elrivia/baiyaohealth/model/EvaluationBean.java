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

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }
}
