/*
 * Immutable holder of a host and a port, both kept as strings and fixed at construction.
 */
package cn.talreno.network.http;

import java.io.Serializable;

/**
 * 网络请求客户端，记录要访问的服务器地址和端口。
 * ServerConfig 把它作为字段一起序列化保存，所以它必须可序列化。
 */
public class NetCallback implements Serializable {
    /**
     * A fixed version id keeps earlier serialized instances readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private final String host;
    private final String port;

    public NetCallback(String host, String port) {
        this.host = host;
        this.port = port;
    }
}
