package com.elrivia.baiyaohealth.tim.model;

/**
 * 通话信令（自定义消息的 JSON 内容）：version 为信令版本，action 1 表示来电邀请
 */
public class CallModel {
    public int version;
    /**
     * action 1 is the invite; no other action values are named here.
     */
    public int action;
}
