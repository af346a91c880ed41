// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// the device's cameras as android.hardware.Camera lists them ("Camera <n>, Facing front|back").
// Formats come from the camera's preview sizes (the camera is opened briefly for that).
package com.blink;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class DefaultCameraEnumerator implements CameraEnumerator {

    /** captureToTexture（硬件加速时为 true）在没有真实采集时没有区别 */
    public DefaultCameraEnumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            names[i] = "Camera " + i + ", Facing "
                    + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
        }
        return names;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName.endsWith("front");
    }

    @Override
    public List<CameraFormats.CaptureFormat> getSupportedFormats(String deviceName) {
        List<CameraFormats.CaptureFormat> formats = new ArrayList<>();
        Camera camera = null;
        try {
            camera = Camera.open(index(deviceName));
            Camera.Parameters params = camera.getParameters();
            int[] fps = new int[2];
            params.getPreviewFpsRange(fps);
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                formats.add(new CameraFormats.CaptureFormat(size.width, size.height, fps[1] / 1000));
            }
        } catch (RuntimeException e) {
            Logging.d("CameraEnumerator", "cannot open " + deviceName + ": " + e);
        } finally {
            if (camera != null) camera.release();
        }
        return formats;
    }

    @Override
    public VideoCapturer createCapturer(String deviceName, VideoCapturer.CameraEventsHandler eventsHandler) {
        String[] names = getDeviceNames();
        for (String name : names) {
            if (name.equals(deviceName)) return new VideoCapturer(names, deviceName, eventsHandler, this);
        }
        return null;
    }

    static int index(String deviceName) {
        return Integer.parseInt(deviceName.substring(7, deviceName.indexOf(',')));
    }
}
