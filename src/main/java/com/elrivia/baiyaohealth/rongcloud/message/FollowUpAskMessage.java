/*
 * Carries a follow-up request as a plain string payload, registered under "app:followUpAsk".
 * encode puts the string under "payload" in a UTF-8 JSON body together with the sender's user
 * info. The byte-array constructor reads the body back with optString. The Parcel form writes the
 * payload and then the user info, and the Parcel constructor and CREATOR read them in that same
 * order. obtain builds an outgoing message from the payload alone.
 */
package com.elrivia.baiyaohealth.rongcloud.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:followUpAsk", flag = MessageTag.ISCOUNTED)
public class FollowUpAskMessage extends MessageContent {

    private static final String TAG = FollowUpAskMessage.class.getSimpleName();
    private String payload;

    public FollowUpAskMessage(String payload) {
        this.payload = payload;
    }

    public static FollowUpAskMessage obtain(String payload) {
        return new FollowUpAskMessage(payload);
    }

    /**
     * The read order must mirror writeToParcel: payload string first, then UserInfo.
     */
    public FollowUpAskMessage(Parcel in) {
        payload = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实现模板参数的传入，这里定义Creator嵌入一个内接口,使用Parcelable.Creator, Parcelable.Creator内部还是回调了对象
     */
    public static final Parcelable.Creator<FollowUpAskMessage> CREATOR = new Parcelable.Creator<FollowUpAskMessage>() {

        @Override
        public FollowUpAskMessage createFromParcel(Parcel source) {
            return new FollowUpAskMessage(source);
        }

        @Override
        public FollowUpAskMessage[] newArray(int size) {
            return new FollowUpAskMessage[size];
        }
    };

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型表示。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的Parcel中。
     *
     * @param dest  对象被写入的Parcel.
     * @param flags 对象如何被写入的附加标志.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payload);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Fields stay unset for missing keys or malformed JSON, since JSONException is caught.
     * optString turns a nested object under "payload" into its JSON text.
     */
    public FollowUpAskMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("payload")) {
                payload = jsonObj.optString("payload");
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
        }

    }


    /**
     * For example, payload "abc" with no user encodes as {"payload":"abc"}. A null payload is
     * dropped by put, and the receiving byte-array constructor then leaves its payload null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("payload", payload);

            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Returned only when UTF-8 encoding is reported as unsupported.
        return null;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }


}
