// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// capture formats of a camera.
package com.blink;

public final class CameraFormats {
    private CameraFormats() {
    }

    public static class CaptureFormat {
        public final int width;
        public final int height;
        public final int fps;

        public CaptureFormat(int width, int height, int fps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
        }
    }
}
