package com.elrivia.baiyaohealth.model;

/**
 * Result of /common/upload: the stored file's id (sent back comma-joined) and its URL.
 */
public class FileInfoModel {
    /**
     * fileid is the id that callers join with commas to send back.
     */
    private String fileid;
    private String netUrl;

    public String getFileid() {
        return fileid;
    }

    public String getNetUrl() {
        return netUrl;
    }

    /**
     * Only netUrl has a setter, so the URL can be replaced while fileid stays as uploaded.
     */
    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }
}
