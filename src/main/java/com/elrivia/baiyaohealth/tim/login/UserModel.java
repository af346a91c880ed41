/*
 * Public fields with no validation; any of them may be null when the sender leaves it unset.
 */
package com.elrivia.baiyaohealth.tim.login;

import java.io.Serializable;

/**
 * 通话成员，经 Intent extra 传给视频通话页
 */
public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
    public String userSig;
}
