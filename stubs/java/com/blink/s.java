// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// obfuscated s = IceCandidate.
package com.blink;

public class s {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public s(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
