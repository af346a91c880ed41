// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// obfuscated aa = SessionDescription: a = type (a_2 = Type), b = the SDP text.
package com.blink;

public class aa {
    public final a_2 a;
    public final String b;

    public aa(a_2 type, String description) {
        a = type;
        b = description;
    }

    public enum a_2 {
        OFFER, PRANSWER, ANSWER
    }
}
