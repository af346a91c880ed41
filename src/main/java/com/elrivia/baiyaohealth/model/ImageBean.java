package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Image reference: url (medicine pictures) or netUrl (inquiry / record photos).
 */
public class ImageBean implements Serializable {
    /**
     * Read the field that matches the image's source as the class comment gives it. The other
     * field can be null.
     */
    private String url;
    private String netUrl;

    public String getUrl() {
        return url;
    }

    public String getNetUrl() {
        return netUrl;
    }
}
