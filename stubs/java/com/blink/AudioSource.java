// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// the microphone source of audio tracks. No audio is captured here, so there is nothing to free.
package com.blink;

public class AudioSource {
    AudioSource() {
    }

    public void dispose() {
    }
}
