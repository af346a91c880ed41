/*
 * Defines a custom RongCloud message of type app:Prescribe. Its only field is an askType string,
 * next to the sender UserInfo it inherits. JSON bytes are used on the wire (the byte[] constructor
 * and encode), and a Parcel is used inside the app (the Parcel constructor and writeToParcel).
 * With flag 0, neither the persisted bit nor the counted bit of MessageTag is set.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开处方
 *
 */
@MessageTag(value = "app:Prescribe", flag = 0)
public class PrescribeMessage extends MessageContent {

    /**
     * Parcelable requires this static CREATOR so Android can recreate instances from a Parcel.
     */
    public static final Creator<PrescribeMessage> CREATOR = new Creator<PrescribeMessage>() {

        @Override
        public PrescribeMessage createFromParcel(Parcel source) {
            return new PrescribeMessage(source);
        }

        @Override
        public PrescribeMessage[] newArray(int size) {
            return new PrescribeMessage[size];
        }
    };
    private String askType;

    public PrescribeMessage(String askType) {
        this.askType = askType;
    }

    public static PrescribeMessage obtain(String askType) {
        PrescribeMessage model = new PrescribeMessage(askType);
        return model;
    }

    /**
     * Reads askType and then UserInfo, the same order writeToParcel uses; changing one side
     * without the other mixes up the values.
     */
    public PrescribeMessage(Parcel in) {
        this.setAskType(in.readString());
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.askType);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public PrescribeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Only JSONException is caught here, so a body that is not valid JSON leaves askType and
        // UserInfo unset.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each key is optional: {"askType":"x"} sets askType to "x" and leaves UserInfo
            // untouched.
            if (jsonObj.has("askType"))
                setAskType(jsonObj.optString("askType"));
            if (jsonObj.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // put with a null askType removes the key, so the encoded body then has no askType,
            // and decoding it leaves askType null.
            json.put("askType", this.askType);
            if (getJSONUserInfo() != null)
                json.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
        }
        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding is unsupported.
        return null;
    }

    public String getAskType() {
        return askType;
    }

    public void setAskType(String askType) {
        this.askType = askType;
    }


    @Override
    public int describeContents() {
        return 0;
    }
}
