// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// SessionDescription: its type and the SDP text.
package com.blink;

public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public enum Type {
        OFFER, PRANSWER, ANSWER
    }
}
