// Stand-in for OkGo 3.x (not served): global settings (OkHttpClient, common headers, retry count) and the
// request factories. Requests go through OkHttp; callbacks are delivered on the main thread.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private int retryCount = 3;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** 不做缓存：只接受 NO_CACHE */
    public OkGo setCacheMode(CacheMode cacheMode) {
        // In this stub the cache mode is ignored and nothing is stored, whereas OkGo keeps it as
        // the default cache mode for later requests.
        return this;
    }

    /** 不做缓存：缓存时间无意义 */
    public OkGo setCacheTime(long cacheTime) {
        // In this stub the cache time is ignored and nothing is stored, whereas OkGo keeps it as
        // the default cache time for later requests.
        return this;
    }

    /** 超时失败后的重试次数 */
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** 公共头，之后创建的每个请求都带上（请求自己的同名头优先） */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** 取消这个 OkHttpClient 上排队和进行中的全部请求；被取消的请求不再回调 */
    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }

    /** 只取消 tag 为给定对象的排队和进行中的请求 */
    public void cancelTag(Object tag) {
        for (okhttp3.Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (okhttp3.Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
