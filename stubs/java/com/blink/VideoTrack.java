// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// a video track, fed by a VideoSource.
package com.blink;

public class VideoTrack extends MediaStreamTrack {
    VideoTrack(String id) {
        super(id);
    }
}
