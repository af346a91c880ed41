// Stand-in for RongCloud IMLib 2.x (not served): image message; with no server the image stays at its local Uri.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends ExtraMessage {
    private Uri localUri;
    private Uri remoteUri;
    private boolean full;

    private ImageMessage(Uri localUri, boolean full) {
        this.localUri = localUri;
        this.full = full;
    }

    public ImageMessage(byte[] data) {
        JSONObject json = fromBytes(data);
        String uri = json.optString("imageUri");
        remoteUri = TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
        full = json.optBoolean("isFull");
    }

    /** 没有服务器生成缩略图，缩略图就是原图 */
    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        // thumUri is ignored and this stub has no getThumUri; the real ImageMessage keeps that Uri
        // as the thumbnail.
        return new ImageMessage(localUri, isFull);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    @Override
    public byte[] encode() {
        Uri uri = localUri != null ? localUri : remoteUri;
        return toBytes("imageUri", uri == null ? null : uri.toString(), "isFull", full);
    }
}
