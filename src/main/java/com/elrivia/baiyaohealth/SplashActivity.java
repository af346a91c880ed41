/*
 * Decides where the app goes at launch: a boot page on first run, the main screen when a token and
 * a doctor type of "0" or "1" are stored, a login by ID card when the launching URI carries an
 * "idcard" query parameter, and the login screen otherwise. The ID-card path calls the server and,
 * on success, stores token, doctor type and user id before starting push and picking the next
 * screen. Every path that leads away finishes this activity.
 */
package com.elrivia.baiyaohealth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.other.BootPageActivity;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

public class SplashActivity extends Activity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SplashActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Routing runs before the status bar setup, so on the first-run and stored-login paths the
        // activity is already finishing when ImmersionBar is initialised.
        routeOnLaunch();
        ImmersionBar.with(this).transparentStatusBar ().statusBarDarkFont (false).fitsSystemWindows (false).navigationBarColor (R.color.white).navigationBarDarkIcon (true).init ();
    }

    private void routeOnLaunch() {
        String token = AppContext.getInstance().getPreference("token");
        String doctorType = AppContext.getInstance().getPreference("doctorType");
        // Defaults to true when the flag was never stored, so a fresh install sees the boot page
        // once; the flag is cleared before leaving so the next launch skips it.
        boolean firstLogin = (boolean) SpUtil.get(this, "IsFirstLogin", true);
        if (firstLogin) {
            SpUtil.put(this, "IsFirstLogin", false);
            BootPageActivity.start(this);
            finish();
        } else {
            routeByLoginState(token, doctorType);
        }
    }

    private void routeByLoginState(String token, String doctorType) {
        // Both conditions must hold: an empty token, or any doctor type other than "0" or "1",
        // falls through to the intent check, even when a token exists.
        if (!TextUtils.isEmpty(token) && ("0".equals(doctorType) || "1".equals(doctorType))) {
            navigateToMain();
        } else {
            routeFromIntent();
        }
    }

    private void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void routeFromIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // The parameter is read twice, once to test and once to pass on; a URI without it, or with
        // it empty, goes straight to the login screen.
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("idcard"))) {
            loginWithIdCard(uri.getQueryParameter("idcard"));
        } else {
            startActivity(new Intent(this, MainLoginNewActivity.class));
            finish();
        }
    }

    private void loginWithIdCard(String idcard) {
        DoctorApi.loginByIdCard(idcard, new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onError(Response<MyResponse<EmptyModel>> response) {
                // On failure the splash screen just closes without opening any other screen; the
                // base callback's error handling runs first.
                super.onError(response);
                finish();
            }

            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                MyResponse<EmptyModel> body = response.body();
                EmptyModel data = body.data;
                // A response without data means no login result, so the user is sent to the normal
                // login screen.
                if (data == null) {
                    startActivity(new Intent(SplashActivity.this, MainLoginNewActivity.class));
                    finish();
                    return;
                }

                String loginToken = data.getToken();
                String doctorType = data.getDoctorType();
                // Token and doctor type are saved before push is started and before the routing
                // check, so the main screen and later requests can read them.
                AppContext.instance.savePreference("token", loginToken);
                AppContext.instance.savePreference("doctorType", doctorType);
                AppContext.instance.savePreference("user.uid", data.getUuid());
                AppContext.getInstance().initPush();

                // Same doctor-type rule as the stored-login path: a token with any other type
                // still lands on the login screen.
                if ("0".equals(doctorType) || "1".equals(doctorType)) {
                    navigateToMain();
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, MainLoginNewActivity.class));
                    finish();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        routeOnLaunch();
    }
}
