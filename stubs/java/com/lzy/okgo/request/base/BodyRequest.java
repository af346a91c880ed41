// Stand-in for OkGo 3.x (not served): a request with a body: JSON (upJson), multipart when a file
// param is present, otherwise a url-encoded form of the params.
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    protected String json;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
        return (R) this;
    }

    /** 以 JSON 作为整个请求体；此时 params 不再发送 */
    @SuppressWarnings("unchecked")
    public R upJson(JSONObject jsonObject) {
        json = jsonObject.toString();
        return (R) this;
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(url).method(method(), generateBody());
    }

    private RequestBody generateBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (fileParams.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
            return fb.build();
        }
        MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            mb.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            mb.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return mb.build();
    }
}
