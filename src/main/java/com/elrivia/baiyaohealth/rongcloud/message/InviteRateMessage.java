/*
 * Carries an invitation to rate a visit, registered under "app:inviteEvaluate" and holding a visit
 * number and a text. encode writes both strings and the sender's user info as a UTF-8 JSON body,
 * which the byte-array constructor reads back key by key. writeToParcel writes visitNo, then
 * content, then the user info, and the Parcel constructor behind CREATOR reads them in that order.
 * obtain builds an outgoing message from the two strings.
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

@MessageTag(value = "app:inviteEvaluate", flag = MessageTag.ISCOUNTED)
public class InviteRateMessage extends MessageContent {

    private static final String TAG = InviteRateMessage.class.getSimpleName();
    private String visitNo;
    private String content;

    public InviteRateMessage(String visitNo, String content) {
        this.visitNo = visitNo;
        this.content = content;
    }

    public static InviteRateMessage obtain(String visitNo, String content) {
        return new InviteRateMessage(visitNo, content);
    }

    /**
     * Reading must follow the order writeToParcel uses: visitNo, then content, then UserInfo.
     * Swapping the two strings would silently exchange their values.
     */
    public InviteRateMessage(Parcel in) {
        visitNo = in.readString();
        content = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实现模板参数的传入，这里定义Creator嵌入一个内接口,使用Parcelable.Creator, Parcelable.Creator内部还是回调了对象
     */
    public static final Parcelable.Creator<InviteRateMessage> CREATOR = new Parcelable.Creator<InviteRateMessage>() {

        @Override
        public InviteRateMessage createFromParcel(Parcel source) {
            return new InviteRateMessage(source);
        }

        @Override
        public InviteRateMessage[] newArray(int size) {
            return new InviteRateMessage[size];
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
        dest.writeString(visitNo);
        dest.writeString(content);

        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Each key is handled on its own. For example, {"visitNo":"A1"} sets visitNo to "A1" and
     * leaves content null, and malformed JSON leaves both fields null.
     */
    public InviteRateMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("visitNo")) {
                visitNo = jsonObj.optString("visitNo");
            }

            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }

            if (jsonObj.has("user")) {
                // parseJsonToUserInfo, inherited from MessageContent, rebuilds the sender from the
                // nested "user" object.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
        }

    }


    /**
     * A null visitNo or content is removed by put, so it is missing from the body and decodes back
     * as null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("visitNo", visitNo);
            jsonObj.put("content", content);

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

        // Callers get null only when UTF-8 encoding is reported as unsupported.
        return null;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }
}
