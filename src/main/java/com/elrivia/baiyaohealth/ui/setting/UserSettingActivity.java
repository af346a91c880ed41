/*
 * Shows the user settings screen and opens the notification, about, feedback and logout flows from
 * its four rows. Clicks reach onViewClicked through the binding, which dispatches on view id; the
 * logout row records an analytics event and runs onAddFooterClick. That method first clears local
 * login state synchronously: the chat connection, stored tokens, phone number, cached address and
 * two local tables. It then asks the server to log out, with a progress message shown until the
 * request finishes. Whatever the server answers, the callback opens the login screen and finishes
 * the other stacked activities.
 */
package com.elrivia.baiyaohealth.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.api.ApiCallback;
import com.elrivia.baiyaohealth.api.DoctorApi;
import com.elrivia.baiyaohealth.base.BaseTitleBarActivity;
import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.EmptyModel;
import com.elrivia.baiyaohealth.model.MyResponse;
import com.elrivia.baiyaohealth.ui.mine.AboutUsActivity;
import com.elrivia.baiyaohealth.util.ObjectFileCache;
import com.elrivia.baiyaohealth.util.SpUtil;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;

public class UserSettingActivity extends BaseTitleBarActivity {
    @BindView(R.id.ll_about)
    RelativeLayout llAbout;

    @BindView(R.id.ll_think)
    RelativeLayout llThink;
    @BindView(R.id.ll_message)
    RelativeLayout llMessage;
    @BindView(R.id.ll_login_out)
    LinearLayout llLoginOut;

    @Override
    protected int getLayoutId() {
        return R.layout.user_setting_layout;
    }

    @Override
    protected void initView() {
    }

    /**
     * Builds an explicit intent with no extras, so the screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        setTitleOnly("设置");
    }

    @OnClick({R.id.ll_about, R.id.ll_think, R.id.ll_message, R.id.ll_login_out})
    public void onViewClicked(View view) {
        // Only these four views are bound to this method, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.ll_message:
                NotificationSettingActivity.start(this);
                break;
            case R.id.ll_about:
                AboutUsActivity.start(this);
                break;
            case R.id.ll_think:
                FeedBackActivity.start(this);
                break;
            case R.id.ll_login_out:
        MobclickAgent.onEvent(this, "D040503");
                onAddFooterClick();
                break;
        }
    }

    private void onAddFooterClick() {
        showProgressMessage("加载中...");
        // Sends the stored user id to the analytics profile and then signs that profile off.
        MobclickAgent.onProfileSignIn(AppContext.instance.getPreference("user.uid"));
        MobclickAgent.onProfileSignOff();
        RongIM.getInstance().disconnect();
        // Blanks the token through both AppContext's preferences and SpUtil; the push token and
        // phone number are blanked only through SpUtil.
        AppContext.instance.savePreference("token", "");
        SpUtil.put(this, "token", "");
        SpUtil.put(this, "push_token", "");
        SpUtil.put(getApplicationContext(), "userPhone", "");
        // Saving null under localAddress replaces any cached address.
        ObjectFileCache.saveObject(this, null, "localAddress");
        DaoSession daoSession = AppContext.getInstance().getDaoSession();
        // The null check skips the table cleanup when no database session is available; otherwise
        // stored push messages and contacts are all deleted.
        if (daoSession != null) {
            daoSession.getPushMessageBeanDao().deleteAll();
            daoSession.getContactsBeanDao().deleteAll();
        }
        // The local session is gone either way, so a refused or failed request opens login too.
        DoctorApi.logout(new ApiCallback<MyResponse<EmptyModel>>() {
            @Override
            public void onSuccess(Response<MyResponse<EmptyModel>> response) {
                MainLoginNewActivity.start(UserSettingActivity.this);
                // Finishes every activity on the app's stack that is not a login screen, this one
                // included, so back from login does not return into the logged-in screens.
                for (Activity activity : AppContext.getInstance().getActivityStack()) {
                    if (!(activity instanceof MainLoginNewActivity)) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(Response<MyResponse<EmptyModel>> response) {
                // Not ApiCallback's handling: its expired-session path would open login a second time.
                onSuccess(response);
            }

            @Override
            public void onFinish() {
                // Hides the progress message shown at the start of onAddFooterClick.
                hideProgress();
            }
        });
    }
}
