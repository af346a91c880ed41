/*
 * Keeps one lazily created instance, built under the class lock, that stores the engine-state
 * listener registered by the upper layer for other code to read.
 */
package com.taldato.bailingvideo;

/**
 * 音视频引擎的入口单例，持有上层注册的状态监听（例如引擎初始化失败时收到 5003）。
 */
public class BailingVideoManager {

    /** 引擎状态监听 */
    public interface Listener {
        void onConnectionStateChanged(int state);
    }

    private static BailingVideoManager instance;
    /**
     * Volatile, so a listener set on one thread is seen by threads that read it later.
     */
    private volatile Listener listener;

    public static synchronized BailingVideoManager getInstance() {
        if (instance == null) {
            instance = new BailingVideoManager();
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }
}
