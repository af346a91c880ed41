/*
 * Holds one process-wide instance, created lazily by the synchronized getInstance, with plain
 * setters for a NetCallback, a host and an integer port. Nothing in this class checks or combines
 * the values it stores.
 */
package cn.talreno.network;

import cn.talreno.network.http.NetCallback;

/**
 * 网络层的全局配置：保存当前服务器地址、端口和请求客户端。
 */
public class NetApplication {
    private static NetApplication instance;

    private NetCallback callback;
    private String host;
    private int port;

    /**
     * The synchronized check-then-create means two threads calling at once still get the same
     * object.
     */
    public static synchronized NetApplication getInstance() {
        if (instance == null) {
            instance = new NetApplication();
        }
        return instance;
    }

    public void setCallback(NetCallback callback) {
        this.callback = callback;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
