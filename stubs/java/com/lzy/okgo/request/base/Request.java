// Stand-in for OkGo 3.x (not served): a request under construction (url, params, headers) and its
// asynchronous execution through the OkHttpClient set on OkGo.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
        headers.put(OkGo.getInstance().getCommonHeaders());
    }

    /** 同名参数覆盖；null 值忽略 */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** 方法、地址和请求体，由 GET/POST 各自给出 */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** 按当前参数和头生成一次 OkHttp 调用 */
    public Call getRawCall() {
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            hb.addUnsafeNonAscii(e.getKey(), e.getValue());
        }
        okhttp3.Request request = generateRequest().headers(hb.build()).build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    /**
     * 异步执行：主线程 onStart（可再加头），OkHttp 线程 convertResponse，主线程 onSuccess/onError，最后 onFinish。
     * 404 和 5xx 不经转换直接报错；超时按 OkGo 的重试次数重发；被取消的请求不再回调。
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                getRawCall().enqueue(new Delivery<>(callback, main));
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else main.post(start);
    }

    private static class Delivery<T> implements okhttp3.Callback {
        private final Callback<T> callback;
        private final Handler main;
        private int retries;

        Delivery(Callback<T> callback, Handler main) {
            this.callback = callback;
            this.main = main;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (call.isCanceled()) return;
            // The limit is read from OkGo again at each timeout. In OkGo, a request copies the
            // retry count when it is created and can override it.
            if (e instanceof SocketTimeoutException && retries < OkGo.getInstance().getRetryCount()) {
                retries++;
                call.clone().enqueue(this);
                return;
            }
            deliver(com.lzy.okgo.model.Response.<T>error(e));
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            com.lzy.okgo.model.Response<T> result;
            int code = response.code();
            if (code == 404 || code >= 500) {
                result = com.lzy.okgo.model.Response.error(new IOException("HTTP " + code + " " + response.message()));
            } else {
                try {
                    result = com.lzy.okgo.model.Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = com.lzy.okgo.model.Response.error(t);
                }
            }
            response.close();
            if (!call.isCanceled()) deliver(result);
        }

        private void deliver(final com.lzy.okgo.model.Response<T> result) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (result.getException() == null) callback.onSuccess(result);
                    else callback.onError(result);
                    callback.onFinish();
                }
            });
        }
    }
}
