// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// key/value constraints for sources and offers/answers.
package com.blink;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();

    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /** 先找 mandatory 再找 optional；没有时为 null */
    String get(String key) {
        for (KeyValuePair p : mandatory) if (p.key.equals(key)) return p.value;
        for (KeyValuePair p : optional) if (p.key.equals(key)) return p.value;
        return null;
    }
}
