// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// engine-wide switch, set before the factory is initialised.
package com.blink.util;

public final class GlobalSettings {
    private static volatile boolean enabled;

    private GlobalSettings() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
