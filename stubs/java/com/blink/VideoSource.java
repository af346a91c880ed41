// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// the source of video tracks (a camera capturer or a frame forwarder). No real frames flow here,
// so there is nothing to scale or free.
package com.blink;

public class VideoSource {
    VideoSource() {
    }

    public void adaptOutputFormat(int width, int height, int fps) {
    }

    public void dispose() {
    }
}
