/*
 * Defines a custom RongCloud message of type app:video, persisted and counted. It holds three
 * strings (status, content and an optional duration) plus the inherited sender UserInfo. Senders
 * build it with obtain or a constructor, and encode turns it into JSON bytes. Receivers rebuild it
 * with the byte[] constructor, and inside the app it travels as a Parcel. The JSON side matches
 * fields by key, while the Parcel side depends on the fixed order content, status, duration,
 * UserInfo.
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
 * 视频通话消息
 *
 */
@MessageTag(value = "app:video", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TVideoMessage extends MessageContent {

    private static final String TAG = "TVideoMessage";
    /**
     * Parcelable requires this static CREATOR so Android can rebuild instances from a Parcel.
     */
    public static final Creator<TVideoMessage> CREATOR = new Creator<TVideoMessage>() {

        @Override
        public TVideoMessage createFromParcel(Parcel source) {
            return new TVideoMessage(source);
        }

        @Override
        public TVideoMessage[] newArray(int size) {
            return new TVideoMessage[size];
        }
    };
    private String status;
    private String content;
    private String duration; //视频时长

    /**
     * Leaves duration null; the three-argument constructor is the one that sets it.
     */
    public TVideoMessage(String status, String content) {
        this.status = status;
        this.content = content;
    }

    public TVideoMessage(String status, String content, String duration) {
        this.status = status;
        this.content = content;
        this.duration = duration;
    }

    /**
     * obtain takes no duration, so messages built this way are encoded without a duration key.
     */
    public static TVideoMessage obtain(String status, String content) {
        TVideoMessage model = new TVideoMessage(status, content);
        return model;
    }

    /**
     * Reads content before status, matching writeToParcel; swapping either side would swap the two
     * values.
     */
    public TVideoMessage(Parcel in) {
        setContent(in.readString());
        setStatus(in.readString());
        setDuration(in.readString());

        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An exception from any write is caught and ignored, and writing stops at that point.
        try {
            dest.writeString(this.content);
            dest.writeString(this.status);
            dest.writeString(this.duration);
            ParcelUtils.writeToParcel(dest, this.getUserInfo());
        } catch (Exception e) {

        }
    }

    public TVideoMessage(byte[] data) {
        String jsonStr = null;


        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // Each key is independent: {"status":"a","content":"b"} sets status and content and
            // leaves duration null, while a body that is not valid JSON leaves every field unset.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
                this.setContent(jsonObj.optString("content"));
            if (jsonObj.has("duration"))
                this.setDuration(jsonObj.optString("duration"));
            if (jsonObj.has("status"))
                this.setStatus(jsonObj.optString("status"));
            if (jsonObj.has("user"))
                this.setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {


        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();

        try {
            // put removes a key whose value is null instead of writing it, so decoding restores
            // that field as null.
            json.put("content", this.content);
            json.put("duration", this.duration);
            json.put("status", this.status);
            if (getJSONUserInfo() != null)
                json.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when UTF-8 encoding is unsupported.
        return null;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
