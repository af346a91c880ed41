/*
 * Carries one string payload as a custom RongCloud message of type app:recommend, plus the sender
 * UserInfo that MessageContent provides. It has two forms. JSON bytes go over the network: the
 * byte[] constructor decodes them and encode produces them. A Parcel carries it inside the app:
 * the Parcel constructor reads it and writeToParcel writes it. Each pair must agree on keys or on
 * field order, and the flag marks the message as both persisted and counted.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推拿服务消息类
 *
 */
@MessageTag(value = "app:recommend", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MassageMessage extends MessageContent {
    private static final String TAG = "RecommendMessage";
    /**
     * Parcelable requires this static CREATOR so Android can rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<MassageMessage> CREATOR = new Creator<MassageMessage>() {

        @Override
        public MassageMessage createFromParcel(Parcel source) {
            return new MassageMessage(source);
        }

        @Override
        public MassageMessage[] newArray(int size) {
            return new MassageMessage[size];
        }
    };

    private String payload;

    public MassageMessage(String payload) {
        this.payload = payload;
    }

    public static MassageMessage obtain(String payload) {
        MassageMessage model = new MassageMessage(payload);
        return model;
    }

    /**
     * Reads in exactly the order writeToParcel writes: payload first, then UserInfo.
     */
    public MassageMessage(Parcel in) {
        setPayload(in.readString());

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPayload());

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public MassageMessage(byte[] data) {
        // If decoding fails, jsonStr stays null, and the JSON step below then fails and is caught
        // by its general Exception handler.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            // This logs only the size of the raw message body on every decode.
            Log.d(TAG, "decoded message of " + data.length + " bytes");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Keys are optional: {"payload":"abc"} sets only payload and leaves UserInfo unset,
            // while a body that is not JSON leaves both unset and only prints a stack trace.
            if (jsonObj.has("payload")) {
                setPayload(jsonObj.optString("payload"));
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();

        try {
            // put with a null payload removes the key instead of writing JSON null, so decoding
            // such a body leaves payload null.
            json.put("payload", getPayload());
            // When there is no user info, the check keeps the user key out of the JSON.
            if (getJSONUserInfo() != null)
                json.putOpt("user", getJSONUserInfo());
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


    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload(){
        return payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
