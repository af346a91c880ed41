/*
 * Receives each peer's ready local SDP and notice that its connection has closed.
 */
package com.taldato.bailingvideo.engine.client;

import com.blink.SessionDescription;

public interface ConnectionListener {
	public void onSdpReady(String peerId, SessionDescription sessionDescription);

	public void onClosed(String peerId);

}
