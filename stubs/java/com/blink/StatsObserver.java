// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// StatsObserver. The app subclasses it with no body, so the callback has a default.
package com.blink;

import java.util.Map;

public interface StatsObserver {

    default void onComplete(Map<String, String> report) {
    }
}
