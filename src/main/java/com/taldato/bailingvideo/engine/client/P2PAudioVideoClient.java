/*
 * Keeps one PeerConnectionWrapper per remote peer id in a map. getConnection creates the wrapper
 * on first request from the shared factory and local streams. removeConnection and
 * closeAllConnections close the wrappers and drop them from the map.
 */
package com.taldato.bailingvideo.engine.client;

import android.content.Context;

import com.taldato.bailingvideo.engine.common.util.Logger;
import com.taldato.bailingvideo.engine.common.util.TaskExecutor;

import java.util.HashMap;

public class P2PAudioVideoClient extends BaseAudioVideoClient {

	private HashMap<String, PeerConnectionWrapper> peerConnections = new HashMap<String, PeerConnectionWrapper>();

	public P2PAudioVideoClient(Context context,TaskExecutor taskExecutor,
			ConnectionListener listener) {
		super(context, taskExecutor, listener);
	}

	/**
	 * Closes every stored wrapper and then empties the map; an exception partway skips the clear.
	 */
	@Override
	protected void closeAllConnections() {
		Logger.info("AudioVideoClientP2P", "closing all peerconnecions !");

		if(peerConnections.size() == 0){
			Logger.info("AudioVideoClientP2P", "no peerconnecion to close!");
			return;
		}

		try {
			for (PeerConnectionWrapper conn : peerConnections.values()) {
				if (conn != null) {
					Logger.info("AudioVideoClientP2P","close peerconnecion: " + conn.peerId);
					conn.close();
				}
			}
			peerConnections.clear();
			Logger.info("AudioVideoClientP2P", "all peerconnecions have been closed!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A wrapper is created on first request even when the factory failed.
	 */
	@Override
	public PeerConnectionWrapper getConnection(String peerId) {

		if (!factoryReady) {
			Logger.warning("初始化BlinkConnectionFactory 失败！");
		}

		if (!peerConnections.containsKey(peerId)) {
			createPeerConnection(peerId);
		}

		return peerConnections.get(peerId);
	}

	/**
	 * If the wrapper constructor throws, nothing is stored and getConnection returns null.
	 */
	private synchronized void createPeerConnection(String id) {
		try {
			PeerConnectionWrapper conn = new PeerConnectionWrapper(
						id, listener, taskExecutor, connectionFactory,mediaStream,tinyMediaStream);
			peerConnections.put(id, conn);
			Logger.info("AudioVideoClientP2P", "create peerconnecion for:" + id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean hasConnections() {
		return peerConnections.size() != 0;
	}

	/**
	 * This override does not touch streamInfos. The presence check keeps getConnection from
	 * creating a wrapper just to close it.
	 */
	@Override
	public void removeConnection(String userId) {
		if (!peerConnections.containsKey(userId)) {
			return;
		}
		Logger.info("AudioVideoClientP2P", "removing peerconnecion for:" + userId);
		PeerConnectionWrapper conn = getConnection(userId);
		conn.close();
		peerConnections.remove(userId);
	}
}
