// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// a track of a media stream, which can be switched on and off.
package com.blink;

public class MediaStreamTrack {
    private final String id;
    private volatile boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
