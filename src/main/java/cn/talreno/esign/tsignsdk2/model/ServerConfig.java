/*
 * A persistable server configuration: host and port pairs for two services, a sign config and a
 * network client.
 */
package cn.talreno.esign.tsignsdk2.model;

import cn.talreno.network.http.NetCallback;

/**
 * 服务器地址配置
 *
 */
public class ServerConfig extends PersistentConfig {
    /** 主服务的地址 */
    String host = "openapi3.service.example";
    /** 主服务的端口号 */
    String port = "8443";
    /** 另一服务的地址 */
    String backupHost = "openapi2.service.example";
    /** 另一服务的端口号 */
    String backupPort = "443";
    /** 签章配置 */
    SignConfig signConfig = new SignConfig();
    /** 网络请求客户端 */
    private NetCallback client = new NetCallback(host, port);

    public String getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    @Override
    public void save() {
        super.save();
    }

    /**
     * The client is built during field setup from host and port as they stood then; later changes
     * to those fields do not reach it.
     */
    public NetCallback getClient() {
        return client;
    }
}
