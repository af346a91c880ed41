// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// IceCandidate: the media section it belongs to (sdpMid, sdpMLineIndex) and the candidate line.
package com.blink;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
