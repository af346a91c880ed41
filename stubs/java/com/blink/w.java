// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// obfuscated second name of MediaConstraints, as PeerConnectionWrapper uses it: a = mandatory,
// b = optional, a_2 = KeyValuePair.
package com.blink;

import java.util.List;

public class w extends MediaConstraints {
    public final List<KeyValuePair> a = mandatory;
    public final List<KeyValuePair> b = optional;

    public static class a_2 extends KeyValuePair {
        public a_2(String key, String value) {
            super(key, value);
        }
    }
}
