/*
 * Uses one PeerConnectionWrapper for all remote users. It is created on the first getConnection
 * and closed once no stream info remains.
 */
package com.taldato.bailingvideo.engine.client;

import android.content.Context;

import com.taldato.bailingvideo.engine.common.util.Logger;
import com.taldato.bailingvideo.engine.common.util.TaskExecutor;

public class RelayAudioVideoClient extends BaseAudioVideoClient {

	private String logTag = "AudioVideoClientRelay";
	/**
	 * Created from the first peer id requested; later ids get the same connection.
	 */
	PeerConnectionWrapper connection;

	public RelayAudioVideoClient(Context context,TaskExecutor taskExecutor,
			ConnectionListener listener) {
		super(context, taskExecutor, listener);
	}

	/**
	 * Closes the connection but keeps the reference, so hasConnections still reports true.
	 */
	@Override
	protected void closeAllConnections() {
		if (connection != null) {
			Logger.info(this.logTag,"close BlinkConnection!");
			connection.close();
		}
	}

	@Override
	public PeerConnectionWrapper getConnection(String peerId) {

		if (!factoryReady) {
			Logger.warning("初始化BlinkConnectionFactory 失败！");
		}

		// 创建BlinkConnection
		if (connection == null) {
			// Only the first caller's peerId is used.
			createConnection(peerId);
		}

		return connection;
	}

	private synchronized void createConnection(String peerId) {
		try {
			connection = new PeerConnectionWrapper(peerId,listener,taskExecutor,connectionFactory,mediaStream,tinyMediaStream);
			Logger.info(this.logTag, "create BlinkConnection!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean hasConnections() {
		return connection != null;
	}

	/**
	 * The connection is closed and cleared whenever streamInfos is empty after the call, even if
	 * userId was never present.
	 */
	@Override
	public void removeConnection(String userId) {

		// 1.删除streamInfos中的userId
		if (this.streamInfos.containsKey(userId)) {
			this.streamInfos.remove(userId);
			Logger.info(this.logTag, "remove peerconnetion for:" + userId);
			// 2.如果删除userId后，连接空了，就和媒体服务器断开连接
			if (this.streamInfos.size() == 0 && connection != null) {
				connection.close();
				connection = null;
				Logger.info(this.logTag, "all user left, turn into waiting page!");
			}
		}

		if (this.streamInfos.size() == 0 && connection != null) {
			connection.close();
			connection = null;
		}

	}
}
