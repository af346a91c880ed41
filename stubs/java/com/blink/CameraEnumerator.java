// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// lists the cameras and makes capturers for them.
package com.blink;

import java.util.List;

public interface CameraEnumerator {

    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    List<CameraFormats.CaptureFormat> getSupportedFormats(String deviceName);

    VideoCapturer createCapturer(String deviceName, VideoCapturer.CameraEventsHandler eventsHandler);
}
