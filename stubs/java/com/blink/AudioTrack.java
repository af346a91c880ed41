// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// an audio track, fed by an AudioSource.
package com.blink;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
