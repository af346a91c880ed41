/*
 * Defines a custom RongCloud message of type app:prescriptionAudit. It carries an askType string
 * plus the inherited sender UserInfo, and is flagged as both persisted and counted. It moves
 * between JSON bytes for transport (the byte[] constructor and encode) and a Parcel inside the app
 * (the Parcel constructor and writeToParcel). Each pair relies on matching keys or a matching
 * field order. Its JSON body, {"askType":...,"user":{...}}, has the same shape as the
 * app:Prescribe message; only the type string and flags differ.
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
 * 处方审核
 *
 */
@MessageTag(value = "app:prescriptionAudit", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PrescriptionAuditMessage extends MessageContent {

    private static final String TAG = "FollowUpAskMessage";

    /**
     * Parcelable requires this static CREATOR so Android can recreate instances and arrays from a
     * Parcel.
     */
    public static final Creator<PrescriptionAuditMessage> CREATOR = new Creator<PrescriptionAuditMessage>() {

        @Override
        public PrescriptionAuditMessage createFromParcel(Parcel source) {
            return new PrescriptionAuditMessage(source);
        }

        @Override
        public PrescriptionAuditMessage[] newArray(int size) {
            return new PrescriptionAuditMessage[size];
        }
    };
    private String askType;


    public PrescriptionAuditMessage(String askType) {
        this.askType = askType;
    }

    /**
     * Static factory equivalent to the String constructor.
     */
    public static PrescriptionAuditMessage obtain(String askType) {
        PrescriptionAuditMessage model = new PrescriptionAuditMessage(askType);
        return model;
    }

    /**
     * Reads askType before UserInfo, mirroring writeToParcel; the two must change together.
     */
    public PrescriptionAuditMessage(Parcel in) {
        this.setAskType(in.readString());

        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.askType);

        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public PrescriptionAuditMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        // Only JSONException is handled; a body that is not valid JSON leaves both fields unset.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Missing keys leave the fields unchanged, so a body of {} gives a message with
            // askType null and no UserInfo.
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
            // put drops a null askType, so encoding and then decoding still yields null.
            json.put("askType", this.askType);
            if (getJSONUserInfo() != null)
                json.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            // After a JSONException, encoding goes on with whatever keys were added before it.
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
