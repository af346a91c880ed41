/*
 * Carries a follow-up answer as a JSON object, registered under "app:followUpAnswer". The payload
 * field holds the live object. encode nests it under the "payload" key next to the sender's user
 * info, and the byte-array constructor pulls it back out with optJSONObject. The Parcel form
 * stores the payload as a JSON string followed by the user info, and the Parcel constructor
 * re-parses it. getPayload always returns a string, an empty one when there is no payload, and the
 * provider hands that string to Gson.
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

@MessageTag(value = "app:followUpAnswer", flag = MessageTag.ISCOUNTED)
public class FollowUpAnswerMessage extends MessageContent {

    private static final String TAG = FollowUpAskMessage.class.getSimpleName();
    private JSONObject payload;
    private String payloadJson;

    /**
     * An unparsable string is logged and replaced by an empty object, so such a message still
     * encodes as {"payload":{}}.
     */
    public FollowUpAnswerMessage(String payloadJson) {
        try {
            this.payload = new JSONObject(payloadJson);

        } catch (JSONException e) {
            e.printStackTrace();
            payload = new JSONObject();
        }
    }

    public static FollowUpAnswerMessage obtain(String payloadJson) {
        return new FollowUpAnswerMessage(payloadJson);
    }

    public FollowUpAnswerMessage(Parcel in) {
        payloadJson = in.readString();
        // On parse failure payload stays null, and writeToParcel then writes an empty string in
        // its place.
        try {
            this.payload = new JSONObject(payloadJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user info is read after the payload string, matching the order writeToParcel uses.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实现模板参数的传入，这里定义Creator嵌入一个内接口,使用Parcelable.Creator, Parcelable.Creator内部还是回调了对象
     */
    public static final Parcelable.Creator<FollowUpAnswerMessage> CREATOR = new Parcelable.Creator<FollowUpAnswerMessage>() {

        @Override
        public FollowUpAnswerMessage createFromParcel(Parcel source) {
            return new FollowUpAnswerMessage(source);
        }

        @Override
        public FollowUpAnswerMessage[] newArray(int size) {
            return new FollowUpAnswerMessage[size];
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
        // An empty string stands in for a null payload, so the reader's readString always finds
        // a string before the user info.
        dest.writeString(payload != null ? payload.toString() : "");
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * optJSONObject only accepts a nested object. A body such as {"payload":"x"} therefore leaves
     * payload null, and getPayload then returns "".
     */
    public FollowUpAnswerMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("payload")) {
                payload = jsonObj.optJSONObject("payload");
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
        }

    }


    /**
     * With a null payload, put removes the key, so the receiving byte-array constructor finds no
     * "payload" and leaves its payload null.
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

        return null;
    }

    /**
     * Returns the compact JSON text of the object, or "" when it is null, so callers never see
     * null.
     */
    public String getPayload() {
        return payload == null ? "" : payload.toString();
    }

}
