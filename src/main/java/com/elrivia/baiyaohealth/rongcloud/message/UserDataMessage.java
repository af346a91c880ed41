/*
 * Defines the custom chat payload that refers to a patient record: an inquiry id, a uuid, a family
 * member's id, name, icon and relation code, plus optional sender user info. It moves two ways.
 * encode writes the fields as a UTF-8 JSON object, and the byte[] constructor reads them back by
 * the same key names. writeToParcel and the Parcel constructor carry it between Android components
 * in a fixed field order. UserDataProvider reads the getters to render the card and to open the
 * inquiry sheet.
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
 * 患者自定义消息
 */
@MessageTag(value = "app:patientInfo", flag = MessageTag.ISCOUNTED)
public class UserDataMessage extends MessageContent {

    private static final String TAG = "UserDataMessage";

    private String uuid;
    private String inquiryId;
    /**
     * Stays 0 when the JSON lacks memberId or holds a value that optInt cannot read as a number,
     * such as "abc".
     */
    private int memberId;
    private String memberName;
    private String memberIcon;
    /**
     * 0：本人；1：父亲；2：母亲；3：老公；4：老婆； 5：岳父；6：岳母；7：爷爷；8：奶奶；9：外公；10：外婆；11：其他；12：公公；13：婆婆
     */
    private String memberType;
    /**
     * Display label for memberType; when it is empty, UserDataProvider derives the label from the
     * code instead.
     */
    private String memberTypeName;


    /**
     * 必须实现，以便 <code>Parcelable</code> 反序列化对象。
     */
    public static final Creator<UserDataMessage> CREATOR = new Creator<UserDataMessage>() {

        @Override
        public UserDataMessage createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which must read the fields in exactly the order
            // writeToParcel writes them.
            return new UserDataMessage(source);
        }

        @Override
        public UserDataMessage[] newArray(int size) {
            return new UserDataMessage[size];
        }
    };

    /**
     * Parses the UTF-8 JSON produced by encode. A key is copied only when it is present, so a
     * missing key leaves its field null, or 0 for memberId. A JSON parse error is caught, and the
     * fields keep whatever was assigned before the failure.
     */
    public UserDataMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("uuid"))
                uuid = jsonObj.optString("uuid");
            if (jsonObj.has("inquiryId"))
                inquiryId = jsonObj.optString("inquiryId");
            if (jsonObj.has("memberId"))
                memberId = jsonObj.optInt("memberId");
            if (jsonObj.has("memberName"))
                memberName = jsonObj.optString("memberName");
            if (jsonObj.has("memberIcon"))
                memberIcon = jsonObj.optString("memberIcon");
            if (jsonObj.has("memberType"))
                memberType = jsonObj.optString("memberType");
            if (jsonObj.has("memberTypeName"))
                memberTypeName = jsonObj.optString("memberTypeName");

            // The nested "user" object is turned into the message's UserInfo by the base class
            // parser; when the key is absent, setUserInfo is not called.
            if (jsonObj.has("user"))
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
        }
    }

    /**
     * Reads in the same order as writeToParcel: uuid, inquiryId, the int memberId, memberName,
     * memberIcon, memberType, memberTypeName, then UserInfo. A new field has to go at the same
     * position in both methods.
     */
    public UserDataMessage(Parcel in) {
        uuid = ParcelUtils.readFromParcel(in);
        inquiryId = ParcelUtils.readFromParcel(in);
        memberId = ParcelUtils.readIntFromParcel(in);
        memberName = ParcelUtils.readFromParcel(in);
        memberIcon = ParcelUtils.readFromParcel(in);
        memberType = ParcelUtils.readFromParcel(in);
        memberTypeName = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, uuid);
        ParcelUtils.writeToParcel(dest, inquiryId);
        // Written with the int overload to match readIntFromParcel in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, memberId);
        ParcelUtils.writeToParcel(dest, memberName);
        ParcelUtils.writeToParcel(dest, memberIcon);
        ParcelUtils.writeToParcel(dest, memberType);
        ParcelUtils.writeToParcel(dest, memberTypeName);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // org.json's put removes the key when the value is null, so unset string fields are
            // left out of the payload, and the byte[] constructor, which checks has(), reads them
            // back as null.
            jsonObj.put("uuid", uuid);
            jsonObj.put("inquiryId", inquiryId);
            jsonObj.put("memberId", memberId);
            jsonObj.put("memberName", memberName);
            jsonObj.put("memberIcon", memberIcon);
            jsonObj.put("memberType", memberType);
            jsonObj.put("memberTypeName", memberTypeName);
            // User info is attached only when the base class can produce it as JSON, under the
            // "user" key that the byte[] constructor looks for.
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

        } catch (JSONException e) {
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding is unavailable, and then an empty payload is returned.
        return new byte[0];
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberTypeName() {
        return memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }
}
