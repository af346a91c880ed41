package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

/**
 * Payload of MyResponse for calls without a typed result. The few calls that return something
 * fill these: login (token, doctorType, uuid) and starting a follow-up (followId).
 */
public class EmptyModel implements Serializable {
    /**
     * Any field that a call does not return stays null. For example, followId is filled only by
     * starting a follow-up and token only by login.
     */
    private String token;
    private String doctorType;
    private String uuid;
    private String followId;

    public String getToken() {
        return token;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFollowId() {
        return followId;
    }
}
