// Stand-in for RongCloud IMLib 2.x (not served): voice message (audio Uri and length in seconds).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends ExtraMessage {
    private Uri uri;
    /**
     * Unlike the real class, this stub has no getters for the Uri or the duration.
     */
    private int duration;

    public VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = fromBytes(data);
        String text = json.optString("uri");
        uri = TextUtils.isEmpty(text) ? null : Uri.parse(text);
        duration = json.optInt("duration");
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) {
            return new VoiceMessage(source.createByteArray());
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        return toBytes("uri", uri == null ? null : uri.toString(), "duration", duration);
    }
}
