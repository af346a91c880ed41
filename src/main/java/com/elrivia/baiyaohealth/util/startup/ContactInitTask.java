/*
 * Configures the global OkGo HTTP client at startup. run passes an empty push token, so initOkGo
 * falls back to the push token saved in SpUtil; a non-empty token passed in is saved there
 * instead. The login token comes from ConfigStore and is mirrored into SpUtil, or is read back
 * from SpUtil when ConfigStore has none. Both tokens end up in the common headers, the push token
 * inside a JSON appInfo header built by buildAppInfo. The client also gets a body-level logging
 * interceptor, 60-second timeouts, no caching and three retries.
 */
package com.elrivia.baiyaohealth.util.startup;

import android.content.Context;
import android.text.TextUtils;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.ConfigStore;
import com.elrivia.baiyaohealth.api.LoggingInterceptor;
import com.elrivia.baiyaohealth.util.AppInfoUtil;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.elrivia.baiyaohealth.util.startup.StartupTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求（OkGo）初始化
 */

public class ContactInitTask extends StartupTask {

    @Override
    public void run() {
        initOkGo("") ;
    }

    public void initOkGo(String token) {
        // TextUtils.isEmpty is true for null as well as "", and either case reads the stored
        // token, giving "-1" if none was ever saved.
        if (TextUtils.isEmpty(token))
            token = (String) SpUtil.get(context, "push_token", "-1");
        else SpUtil.put(context, "push_token", token);
        String permanent_token = getPrefString("token");
        // ConfigStore wins when it has a value, and SpUtil's copy is refreshed so the fallback
        // stays current.
        if (TextUtils.isEmpty(permanent_token)) {
            permanent_token = (String) SpUtil.get(context, "token", "-1");
        } else {
            SpUtil.put(context, "token", permanent_token);
        }
        JSONObject app_info = buildAppInfo(context, token);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpHeaders headers = new HttpHeaders();
        headers.put("userType", "2");
        headers.put("Accept", "application/json");
        headers.put("token", permanent_token);
        headers.put("Content-Type", "application/x-www-form-urlencoded;encoding=utf-8");
        // buildAppInfo returns null only after a JSONException, and the appInfo header is then
        // left out.
        if (app_info != null)
            headers.put("appInfo", app_info.toString());
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setLogLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        // 60000 ms is 60 seconds, applied to read, write and connect alike.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS).writeTimeout(60000, TimeUnit.MILLISECONDS).connectTimeout(60000, TimeUnit.MILLISECONDS);
        // The cast assumes the task's context is the AppContext application object; any other
        // Context type throws ClassCastException here.
        OkGo.getInstance().init((AppContext) context)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式：不使用缓存
                .setCacheTime(-1)
                .setRetryCount(3).addCommonHeaders(headers);  //全局公共头
    }

    private JSONObject buildAppInfo(Context context, String pushToken) {
        String market = AppInfoUtil.getMetaData(context, "UMENG_CHANNEL");
        String deviceName = AppInfoUtil.getDeviceName();
        String deviceVersion = AppInfoUtil.getSystemVersion();
        String[] versions = AppInfoUtil.getVersionInfo(context);

        JSONObject app_info = new JSONObject();
        try {
            app_info.put("deviceToken", pushToken);
            app_info.put("market", market);
            // versions[1] is read without a length check, so getVersionInfo must return at least
            // two entries, or an ArrayIndexOutOfBoundsException escapes this method because only
            // JSONException is caught.
            app_info.put("clientVersion", versions[1]);
            app_info.put("platform", "2");
            app_info.put("deviceName", deviceName);
            app_info.put("deviceVersion", deviceVersion);
            app_info.put("brand", "1");
            return app_info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getPrefString(String key) {
        // Returns the raw ConfigStore property; initOkGo uses it for the login token.
        return ConfigStore.getInstance(context).getProperty(key);
    }
}
