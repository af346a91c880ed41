/*
 * Timer task that requests stats for the wrapper's connection and logs when getStats returns
 * false; wrapper and its connection must be non-null.
 */
package com.taldato.bailingvideo.engine.client;

import com.taldato.bailingvideo.engine.core.util.Logger;

import java.util.TimerTask;

class StatsTask extends TimerTask {
	PeerConnectionWrapper wrapper;

	@Override
	public void run() {
		boolean ret = wrapper.connection.getStats(wrapper.statsObserver, null);
		if (!ret) {
			Logger.error("BlinkConnectionClient", "getStats() returns false!");
		}

	}

}
