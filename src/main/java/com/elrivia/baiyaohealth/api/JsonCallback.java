/*
 * Callback for requests whose body is JSON, adding a JSON content-type header before sending and
 * showing any failure's message as a toast. Parsing goes through JsonConverter, with the target
 * type taken from the subclass's generic type argument, as in ApiCallback. Unlike ApiCallback it
 * sends no token header and does not map error codes to screens.
 */
package com.elrivia.baiyaohealth.api;

import com.elrivia.baiyaohealth.util.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;

public abstract class JsonCallback<T> extends BaseCallback<T> {

    private String tag = getClass().getSimpleName();
    private Type responseType;
    private Class<T> responseClass;

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.headers("Content-Type", "application/json;encoding=utf-8");
    }

    @Override
    public void onError(Response<T> response) {

        super.onError(response);
        // Shows the exception message as-is, so the IllegalStateException text from JsonConverter,
        // such as the server's message for code 2000, or "4000", reaches the user directly.
        ToastUtil.showCenterToast(response.getException().getMessage());
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws IOException, JSONException {
        if(responseType == null) {
            if(responseClass != null) {
                return new JsonConverter<T>(responseClass).convertResponse(response);
            }
            else {
                // The anonymous subclass's type argument is read once and cached, so later
                // responses skip the reflection.
                responseType = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return new JsonConverter<T>(responseType).convertResponse(response);
    }

}
