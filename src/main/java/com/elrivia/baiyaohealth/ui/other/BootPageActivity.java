/*
 * Shows a swipeable boot page whose pager adapter is given this activity as its next-click
 * listener. When that callback fires, the activity reads the stored token and doctorType
 * preferences and picks a route. A missing token leads to the login screen, and a known doctor
 * type leads to the main screen; either way this activity finishes. Routing is posted through a
 * Handler, so it runs after the click callback returns.
 */
package com.elrivia.baiyaohealth.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.adapter.BootPagerAdapter;
import com.elrivia.baiyaohealth.base.BaseActivity;
import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.util.StatusBarUtil;

public class BootPageActivity extends BaseActivity implements BootPagerAdapter.OnNextClickListener {

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, normally the main thread.
     */
    private Handler handler = new Handler();

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BootPageActivity.class);
        context.startActivity(intent);
    }



    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void initView() {
        BootPagerAdapter adapter = new BootPagerAdapter(this);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initData() {
        StatusBarUtil.setStatusBarColor(this, R.color.white);
    }


    @Override
    public int getLayoutId() {
        return R.layout.boot_page_layout;
    }


    /**
     * An empty or null token goes to login. With a token, "0" and "1" go to the main screen, and
     * any other value such as "2" matches no case, so the user stays here.
     */
    private void navigate(String token, final String doctorType) {
        if (!TextUtils.isEmpty(token)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A null doctorType leaves the user on this page.
                    if (doctorType == null) {
                        return;
                    }
                    switch (doctorType) {
                        // This case has no body and falls through into "1", so both types open the
                        // main screen.
                        case "0":

                        case "1":
                            goToMain();
                            break;
                    }
                }
            });
        } else {
            // 前往登录页面
            handler.post(new Runnable() {
                @Override
                public void run() {
                    goToLogin();
                }
            });
        }
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the boot page from the back stack, so Back from the next screen does
        // not return here.
        finish();
    }

    private void goToLogin() {
        startActivity(new Intent(this, MainLoginNewActivity.class));
        finish();
    }

    @Override
    public void onNextClick() {
        // Preferences are read at click time, so values saved after this activity was created are
        // still seen.
        String token = AppContext.getInstance().getPreference("token");
        String doctorType = AppContext.getInstance().getPreference("doctorType");
        navigate(token, doctorType);
    }
}
