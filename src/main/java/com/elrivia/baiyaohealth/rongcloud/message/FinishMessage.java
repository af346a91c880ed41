/*
 * Carries an ask-type code between chat clients as a custom message registered under
 * "app:endToAsk". It has two representations. encode writes a UTF-8 JSON body, and the byte-array
 * constructor reads that body back. writeToParcel writes a Parcel form, and CREATOR reads it back
 * through the Parcel constructor. Both forms hold askType plus the sender's user info. In the
 * Parcel form the askType string must come first and the UserInfo second.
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

/**
 * The tag value is the type name both ends must agree on for the received bytes to be decoded by
 * this class.
 */
@MessageTag(value = "app:endToAsk", flag = MessageTag.ISCOUNTED)
public class FinishMessage extends MessageContent {

    private static final String TAG = "UserDataMessage";
    private String askType;

    public FinishMessage(String askType) {
        this.askType = askType;
    }

    public static FinishMessage obtain(String askType) {
        return new FinishMessage(askType);
    }

    /**
     * Reads the string and then the user info, in the same order writeToParcel writes them;
     * swapping either side corrupts both fields.
     */
    public FinishMessage(Parcel in) {
        askType = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承类名通过模板参数传入。
     * 为了能够实现模板参数的传入，这里定义Creator嵌入一个内接口,使用Parcelable.Creator, Parcelable.Creator内部还是回调了对象 
     */
    public static final Parcelable.Creator<FinishMessage> CREATOR = new Parcelable.Creator<FinishMessage>() {

        @Override
        public FinishMessage createFromParcel(Parcel source) {
            return new FinishMessage(source);
        }

        @Override
        public FinishMessage[] newArray(int size) {
            return new FinishMessage[size];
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
        try {
            dest.writeString(askType);
            ParcelUtils.writeToParcel(dest, getUserInfo());
        } catch (Exception e) {
        }

    }

    /**
     * Keys that are missing leave their field untouched, so a body without "askType" yields a null
     * askType. Malformed JSON is caught and leaves every field unset.
     */
    public FinishMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("askType")) {
                askType = jsonObj.optString("askType");
            }

            if (jsonObj.has("user")) {
                // parseJsonToUserInfo is inherited from MessageContent and turns the nested "user"
                // object back into a UserInfo.
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
        }

    }


    /**
     * For example, askType "2" with no user encodes as {"askType":"2"}. org.json's put drops the
     * key when the value is null, so a null askType is simply omitted and decodes back to null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("askType", askType);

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

        // Reached only when UTF-8 encoding is reported as unsupported, in which case callers
        // receive null.
        return null;
    }


    public String getAskType() {
        return askType;
    }

    public void setAskType(String askType) {
        this.askType = askType;
    }

}
