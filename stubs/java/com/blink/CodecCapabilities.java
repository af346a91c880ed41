// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// whether this device has an H.264 encoder.
package com.blink;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecCapabilities {
    private CodecCapabilities() {
    }

    public static boolean isH264Supported() {
        return HardwareVideoCodec.hasEncoder("video/avc", false);
    }

    static MediaCodecInfo[] encoders() {
        return new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
    }
}
