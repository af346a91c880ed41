/*
 * Serializable template holding an int id, a name, a follow-up conclusion text and a creation time
 * string, read and written through plain accessors.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class FollowUpTemplateBean implements Serializable {

    /**
     * guid is an int here, while FollowUpListBean keeps its guid as a String, so the two cannot be
     * compared without conversion.
     */
    private int guid;
    private String templateName;
    private String followUpConclusion;
    private String createTime;

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getFollowUpConclusion() {
        return followUpConclusion;
    }

    public void setFollowUpConclusion(String followUpConclusion) {
        this.followUpConclusion = followUpConclusion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
