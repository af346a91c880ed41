/*
 * Drives the app under Robolectric through launch routing, phone and SMS-code login, the id-card
 * link login and the agreement page. Each step checks which activity opens, the toast shown, the
 * request bodies the backend received and the stored preferences. setUp starts the backend and
 * blanks the stored token and doctor type before every test, so routing depends only on what a
 * test stores itself. AppDriver.start launches an intent, follow() returns the activity that was
 * opened next (null when none), requests(path) lists the bodies sent to a path, and answer(path,
 * body) sets the reply a later call gets.
 */
package com.elrivia.baiyaohealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.login.activity.UserProtocolActivity;
import com.elrivia.baiyaohealth.ui.other.BootPageActivity;
import com.elrivia.baiyaohealth.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

/** Launch and route, phone + SMS login, the id-card link, the agreement page, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Before
    public void setUp() throws IOException {
        // The backend runs before any activity starts, because launch and login screens call it as
        // soon as they open.
        AppDriver.startBackend();
        // Empty values make the launcher treat the user as logged out, which routes to the guide
        // or to the login screen.
        storeLogin("", "");
    }

    private static void storeLogin(String token, String doctorType) {
        // The token and doctorType are stored together because routing at launch reads both, as
        // launchRoutesByFirstRunAndStoredLogin shows.
        AppContext.getInstance().savePreference("token", token);
        AppContext.getInstance().savePreference("doctorType", doctorType);
    }

    private static MainLoginNewActivity openLogin() {
        // Clearing IsFirstLogin skips the guide pages, so the launcher opens the login screen
        // directly and the cast holds.
        SpUtil.put(RuntimeEnvironment.getApplication(), "IsFirstLogin", false);
        AppDriver.start(AppDriver.launcherIntent());
        return (MainLoginNewActivity) AppDriver.follow();
    }

    @Test
    public void launchRoutesByFirstRunAndStoredLogin() {
        // With the first-run flag not yet cleared, the splash finishes at once and hands over to
        // the guide pager instead of login.
        Activity splash = AppDriver.start(AppDriver.launcherIntent());
        assertTrue(splash.isFinishing());
        Activity boot = AppDriver.follow();
        assertTrue(boot instanceof BootPageActivity);
        ((ViewPager) boot.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        AppDriver.settle();
        AppDriver.click(boot, "立即体验");
        assertTrue(AppDriver.follow() instanceof MainLoginNewActivity);

        // A stored token with doctorType 1 opens MainActivity, but the same token with doctorType
        // 2 opens login, so routing checks the type and not only the token.
        storeLogin("tk-stored", "1");
        AppDriver.start(AppDriver.launcherIntent());
        assertTrue(AppDriver.follow() instanceof MainActivity);

        storeLogin("tk-stored", "2");
        AppDriver.start(AppDriver.launcherIntent());
        assertTrue(AppDriver.follow() instanceof MainLoginNewActivity);

        // Blank values land on login again, this time without the guide, because going through
        // 立即体验 earlier cleared the first-run flag.
        storeLogin("", "");
        AppDriver.start(AppDriver.launcherIntent());
        assertTrue(AppDriver.follow() instanceof MainLoginNewActivity);
    }

    @Test
    public void phoneAndSmsCodeLoginStoresTheSessionAndOpensMain() throws IOException {
        MainLoginNewActivity login = openLogin();
        // The phone must be typed before 获取验证码, since the SMS request body must carry it.
        AppDriver.type(login, R.id.de_login_phone, "13800138000");
        AppDriver.click(login, "获取验证码");
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.requests("/common/sms/send").get(0).contains("13800138000"));

        AppDriver.type(login, R.id.reg_code, "246810");
        AppDriver.click(login, "登录");
        assertTrue(AppDriver.follow() instanceof MainActivity);
        // The stored token, doctorType and user.uid come from the backend's default login reply,
        // not from anything typed, so they show the session was saved from the response.
        assertEquals("tk-d1001-5f3a9c2e", AppContext.getInstance().getPreference("token"));
        assertEquals("1", AppContext.getInstance().getPreference("doctorType"));
        assertEquals("d1001#2", AppContext.getInstance().getPreference("user.uid"));
        String sent = AppDriver.requests("/user/doctor/phone/login").get(0);
        assertTrue(sent, sent.contains("13800138000") && sent.contains("246810"));
    }

    @Test
    public void idCardLinkLogsInWithoutTyping() throws IOException {
        SpUtil.put(RuntimeEnvironment.getApplication(), "IsFirstLogin", false);
        // An ACTION_VIEW intent whose login URI carries idcard logs in without showing the login
        // screen, and forwards the number to the id-card login endpoint.
        Intent link = AppDriver.launcherIntent().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("baiyaohealth://login?idcard=110101199003071234"));
        AppDriver.start(link);
        assertTrue(AppDriver.follow() instanceof MainActivity);
        assertEquals("tk-d1001-5f3a9c2e", AppContext.getInstance().getPreference("token"));
        assertTrue(AppDriver.requests("/user/doctor/phone/idcard/login").get(0).contains("110101199003071234"));
    }

    @Test
    public void agreementLinkShowsTheAgreementPage() {
        MainLoginNewActivity login = openLogin();
        AppDriver.click(login, "《用户协议》");
        Activity protocol = AppDriver.follow();
        assertTrue(protocol instanceof UserProtocolActivity);
        assertTrue(AppDriver.texts(protocol).contains("用户协议"));
        WebView page = protocol.findViewById(R.id.wv_protocol);
        // The agreement screen's WebView must have loaded this fixed page; shadowOf reads the last
        // URL given to loadUrl.
        assertEquals("https://www.health-portal.example/wxapp/healthPrivacy.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anEmptyOrShortPhoneIsRefusedBeforeAnyRequest() throws IOException {
        MainLoginNewActivity login = openLogin();
        // With no phone, both buttons give the same prompt. With the seven-digit 1380013, 获取验证码
        // and 登录 give different messages, so each button has its own check. Neither endpoint
        // receives a request.
        AppDriver.click(login, "获取验证码");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.click(login, "登录");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.type(login, R.id.de_login_phone, "1380013");
        AppDriver.click(login, "获取验证码");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.click(login, "登录");
        assertEquals("请输入一个合法手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.requests("/common/sms/send").isEmpty());
        assertTrue(AppDriver.requests("/user/doctor/phone/login").isEmpty());
    }

    @Test
    public void serverAnswers2000And4000() throws IOException {
        // This reply is set before login opens, so the first login call gets success 2000: its msg
        // is toasted, no activity opens and the token stays blank.
        AppDriver.answer("/user/doctor/phone/login", "{\"success\":2000,\"msg\":\"验证码错误\"}");
        MainLoginNewActivity login = openLogin();
        AppDriver.type(login, R.id.de_login_phone, "13800138000");
        AppDriver.type(login, R.id.reg_code, "000000");
        AppDriver.click(login, "登录");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.follow());
        assertEquals("", AppContext.getInstance().getPreference("token"));

        // A 4000 reply to the id-card login sends the user to the login screen, the splash
        // finishes, and the request is made exactly once.
        AppDriver.answer("/user/doctor/phone/idcard/login", "{\"success\":4000,\"msg\":\"登录失效\"}");
        Activity splash = AppDriver.start(AppDriver.launcherIntent().setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("baiyaohealth://login?idcard=110101199003071234")));
        assertTrue(AppDriver.follow() instanceof MainLoginNewActivity);
        assertTrue(splash.isFinishing());
        List<String> sent = AppDriver.requests("/user/doctor/phone/idcard/login");
        assertEquals(1, sent.size());
    }
}
