// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// a camera capturer. There is no capture pipeline here: start/stop only mark the camera busy (the
// events handler hears about it), and switchCamera moves to the next camera while capturing.
package com.blink;

public class VideoCapturer {
    private final String[] deviceNames;
    private final CameraEventsHandler eventsHandler;
    private final CameraEnumerator enumerator;
    private String deviceName;
    private boolean capturing;

    public interface CameraEventsHandler {
        void onCameraOpening(String cameraName);

        void onCameraClosed();
    }

    public interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    VideoCapturer(String[] deviceNames, String deviceName, CameraEventsHandler eventsHandler,
            CameraEnumerator enumerator) {
        this.deviceNames = deviceNames;
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
        this.enumerator = enumerator;
    }

    public synchronized void startCapture(int width, int height, int fps) {
        Logging.d("VideoCapturer", "start " + deviceName + " " + width + "x" + height + "@" + fps);
        capturing = true;
        if (eventsHandler != null) eventsHandler.onCameraOpening(deviceName);
    }

    public synchronized void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (eventsHandler != null) eventsHandler.onCameraClosed();
    }

    public synchronized void switchCamera(CameraSwitchHandler handler) {
        if (deviceNames.length < 2) {
            handler.onCameraSwitchError("No camera to switch to.");
        } else if (!capturing) {
            handler.onCameraSwitchError("Camera switch not possible: not capturing.");
        } else {
            int i = 0;
            while (!deviceNames[i].equals(deviceName)) i++;
            deviceName = deviceNames[(i + 1) % deviceNames.length];
            handler.onCameraSwitchDone(enumerator.isFrontFacing(deviceName));
        }
    }

    /** 小流的帧来自这个采集器；这里没有真实的帧可转 */
    public void setFrameForwarder(VideoFrameForwarder forwarder) {
    }
}
