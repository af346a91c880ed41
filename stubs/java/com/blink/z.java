// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// obfuscated z = SdpObserver: results of creating and setting session descriptions.
package com.blink;

public interface z {

    void onCreateSuccess(aa sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);

    /** Blink 自己的：操作超时 */
    void timeout();
}
