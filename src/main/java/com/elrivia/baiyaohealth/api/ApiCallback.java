/*
 * Base callback for API requests that attaches the saved login token and turns failures into
 * user-facing actions. Before each request the token is read from app preferences, falling back
 * to, or mirrored into, the SpUtil store, and sent as a "token" header. Responses are parsed by
 * JsonConverter, whose IllegalStateException messages drive onError: "4000" returns the user to
 * login and closes other screens, "5000" is only logged, and other messages are shown as a toast.
 * The response type is taken from the subclass's generic type argument.
 */
package com.elrivia.baiyaohealth.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.ToastUtil;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;

import org.json.JSONException;

public abstract class ApiCallback<T> extends BaseCallback<T> {

    private String tag = getClass().getSimpleName();
    private Type responseType;
    private Class<T> responseClass;

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        String token = AppContext.getInstance().getPreference("token");
        if (TextUtils.isEmpty(token)) {
            token = (String) SpUtil.get(AppContext.getInstance(), "token", "");
        } else {
            SpUtil.put(AppContext.getInstance(), "token", token);
        }
        if (!TextUtils.isEmpty(token)) {
            request.headers("token", token);
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable e = response.getException();
        // Nothing to report when the response carries no exception.
        if (e == null) return;
        String msg = e.getMessage();
        if (e instanceof JsonSyntaxException) {
            e.printStackTrace();
        } else if (e instanceof SocketException) {
            e.printStackTrace();
        } else if (e instanceof IllegalStateException) {
            // The "4000" and "5000" messages are the ones JsonConverter throws for those server
            // codes; for code 2000 the message is the server's own text, shown here as a toast.
            if ("4000".equals(msg)) {
                // back to the login screen, closing every other activity
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(AppContext.getInstance(), MainLoginNewActivity.class);
                AppContext.getInstance().startActivity(intent);
                // Every tracked activity except login screens is finished, so back navigation
                // cannot return to screens that need the lost session.
                for(Activity ac :  AppContext.getInstance().getActivityStack()) {
                    if (ac instanceof MainLoginNewActivity) continue;
                    else ac.finish();
                }
            } else {
                ToastUtil.showCenterToast(msg);
            }
        } else {
            // A "5000" failure that does not arrive as an IllegalStateException is only logged,
            // with no toast; every other exception type gets the generic network toast.
            if ("5000".equals(msg)) {
                Log.e(tag, "onError: 重复提交");
            } else {
                ToastUtil.showCenterToast("网络不给力，请稍后重试！");
            }
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws IOException, JSONException {
        if(responseType == null) {
            if(responseClass != null) {
                return new JsonConverter<T>(responseClass).convertResponse(response);
            }
            else {
                responseType = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return new JsonConverter<T>(responseType).convertResponse(response);
    }
}
