// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// whether this device has a hardware VP8 or H.264 encoder.
package com.blink;

import android.media.MediaCodecInfo;
import android.os.Build;

public final class HardwareVideoCodec {
    private HardwareVideoCodec() {
    }

    public static boolean isHardwareAccelerationSupported() {
        return hasEncoder("video/x-vnd.on2.vp8", true) || hasEncoder("video/avc", true);
    }

    static boolean hasEncoder(String mime, boolean hardwareOnly) {
        for (MediaCodecInfo info : CodecCapabilities.encoders()) {
            if (!info.isEncoder() || (hardwareOnly && !isHardware(info))) continue;
            for (String type : info.getSupportedTypes()) if (type.equalsIgnoreCase(mime)) return true;
        }
        return false;
    }

    private static boolean isHardware(MediaCodecInfo info) {
        if (Build.VERSION.SDK_INT >= 29) return info.isHardwareAccelerated();
        String name = info.getName();
        return !name.startsWith("OMX.google.") && !name.startsWith("c2.android.");
    }
}
