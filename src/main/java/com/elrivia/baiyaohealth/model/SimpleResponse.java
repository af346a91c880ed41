/*
 * Carries a bare status code and message, and toMyResponse copies both into a new MyResponse for
 * code that expects that type.
 */
package com.elrivia.baiyaohealth.model;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;

    public int success;//0=成功
    public String msg;//文字描述

    public MyResponse toMyResponse(){
        MyResponse r = new MyResponse();
        r.success = success;
        r.msg = msg;
        return r;
    }

}
