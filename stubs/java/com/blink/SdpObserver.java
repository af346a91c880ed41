// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// SdpObserver: results of creating and setting session descriptions.
package com.blink;

public interface SdpObserver {

    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);

    /** Blink 自己的：操作超时 */
    void timeout();
}
