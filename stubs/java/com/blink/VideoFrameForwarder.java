// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// hands the camera's frames on to a second (small) video source. No real frames flow here.
package com.blink;

public class VideoFrameForwarder {

    public void setOutputFormat(int width, int height, int fps) {
    }

    public void dispose() {
    }
}
