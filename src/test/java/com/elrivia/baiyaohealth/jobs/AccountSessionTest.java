/*
 * Robolectric tests that drive the doctor app's account flows through its screens against a local
 * test backend: SMS and password login, password reset, input checks, the update prompt and
 * download, keeping the RongIM session, and logout. setUp starts the backend and resets the stored
 * token, doctor type, IM connection and first-run and privacy flags, so every test starts logged
 * out with no consent dialog. openMain is the shortcut for starting logged in on the main screen.
 * Backend answers are set per path with AppDriver.answer before the screen that calls them opens,
 * and request bodies are read back through AppDriver.requests.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.MainActivity;
import com.elrivia.baiyaohealth.R;
import com.elrivia.baiyaohealth.login.MainLoginActivity;
import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.login.activity.ForgetPwdActivity;
import com.elrivia.baiyaohealth.model.ContactsBean;
import com.elrivia.baiyaohealth.model.DaoSession;
import com.elrivia.baiyaohealth.model.PushMessageBean;
import com.elrivia.baiyaohealth.ui.setting.UserSettingActivity;
import com.elrivia.baiyaohealth.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/** Legacy login, password reset, update, session keeping, logout, and their rules and error paths. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {

    /**
     * openMain stores this token directly, and both login paths expect the same value to be stored
     * after a successful login.
     */
    private static final String TOKEN = "tk-d1001-5f3a9c2e";
    /**
     * Login and reset requests must carry this hex digest in place of the plain password abc123.
     */
    private static final String MD5_ABC123 = "e99a18c428cb38d5f260853678922e03";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws IOException {
        AppDriver.startBackend();
        // A blank token and doctor type leave the app logged out.
        AppContext.getInstance().savePreference("token", "");
        AppContext.getInstance().savePreference("doctorType", "");
        RongIM.getInstance().disconnect();
        // These flags skip the first-run screens and the privacy dialog unless a test sets them
        // back.
        SpUtil.put(app, "IsFirstLogin", false);
        SpUtil.put(app, "has_agree_privacy", true);
    }

    /** The doctor is logged in: launcher → MainActivity (工作台). */
    private static MainActivity openMain() {
        // A stored token and doctor type 1 before the launcher intent route the launch to
        // MainActivity; the cast fails if the launcher opens anything else.
        AppContext.getInstance().savePreference("token", TOKEN);
        AppContext.getInstance().savePreference("doctorType", "1");
        AppDriver.start(AppDriver.launcherIntent());
        return (MainActivity) AppDriver.follow();
    }

    private <T extends Activity> T open(Class<T> screen) {
        return AppDriver.start(new Intent(app, screen));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shows(Dialog dialog, String text) {
        // True only while the dialog is up and some view in its window shows this text.
        return dialog.isShowing() && AppDriver.find(dialog.getWindow().getDecorView(), text) != null;
    }

    private static void waitSeconds(int seconds) {
        // Advances the main looper clock, which is what runs down the 60-second code countdowns.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static String versions(String level, String version, String url) {
        // Answer body for the version check: level sets how the prompt behaves, version is the
        // offered version, and url is what 立即更新 downloads. The fixed description is the text the
        // tests look for in the dialog.
        return "{\"success\":1000,\"data\":{\"ysjkLevel\":\"" + level + "\",\"ysjkVersion\":\"" + version
                + "\",\"ysjkDescription\":\"修复已知问题\",\"ysjkAddress\":\"" + url + "\"}}";
    }

    private static DaoSession db() {
        return AppContext.getInstance().getDaoSession();
    }

    // ---- legacy login and password reset ----

    @Test
    public void legacyLoginBySmsCodeAndByAccountPassword() throws IOException {
        MainLoginActivity login = open(MainLoginActivity.class);
        // SMS mode is the default and hides the forgotten-password link.
        assertFalse(AppDriver.texts(login).contains("忘记密码"));
        AppDriver.type(login, R.id.de_login_phone, "13800138000");
        AppDriver.click(login, "获取验证码");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation dialog shows the number with the +86 prefix before anything is sent.
        assertTrue(shows(confirm, "我们将发送验证码短信到下面的号码：\n+86 13800138000"));
        AppDriver.tap(confirm.getWindow().getDecorView(), "确定");
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.requests("/common/sms/send").get(0).contains("\"phoneNum\":\"13800138000\""));
        // The button counts down from 60 seconds and offers a resend once 61 have passed.
        assertEquals("60秒后重新发送", text(login, R.id.reg_getcode));
        waitSeconds(61);
        assertEquals("重新获取验证码", text(login, R.id.reg_getcode));

        AppDriver.type(login, R.id.reg_code, "246810");
        AppDriver.click(login, "登录");
        assertTrue(AppDriver.follow() instanceof MainActivity);
        assertEquals(TOKEN, AppContext.getInstance().getPreference("token"));
        assertTrue(AppDriver.requests("/user/doctor/phone/login").get(0).contains("\"vcode\":\"246810\""));

        // Second half: the same screen in password mode, starting again from no token.
        AppContext.getInstance().savePreference("token", "");
        login = open(MainLoginActivity.class);
        AppDriver.click(login, "密码登录");
        AppDriver.type(login, R.id.de_login_account, "wangming");
        AppDriver.type(login, R.id.de_login_pwd, "abc123");
        AppDriver.click(login, "登录");
        assertTrue(AppDriver.follow() instanceof MainActivity);
        assertEquals(TOKEN, AppContext.getInstance().getPreference("token"));
        String sent = AppDriver.requests("/user/doctor/account/login").get(0);
        // The account goes out as typed; the password goes out only as its digest.
        assertTrue(sent, sent.contains("\"account\":\"wangming\"") && sent.contains("\"passwd\":\"" + MD5_ABC123 + "\""));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws IOException {
        MainLoginActivity login = open(MainLoginActivity.class);
        AppDriver.click(login, "密码登录");
        AppDriver.click(login, "忘记密码");
        ForgetPwdActivity reset = (ForgetPwdActivity) AppDriver.follow();
        AppDriver.type(reset, R.id.de_login_phone, "13800138000");
        AppDriver.click(reset, "获取验证码");
        AppDriver.tapDialog("确定");
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // The reset screen's countdown and idle labels differ from the login screen's: 60s and
        // 获取验证码.
        assertEquals("60s", text(reset, R.id.reg_getcode));
        waitSeconds(61);
        assertEquals("获取验证码", text(reset, R.id.reg_getcode));

        AppDriver.type(reset, R.id.reg_code, "135790");
        AppDriver.type(reset, R.id.de_new_pwd, "abc123");
        AppDriver.click(reset, "提交");
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        // A successful reset closes the screen.
        assertTrue(reset.isFinishing());
        String sent = AppDriver.requests("/user/doctor/retrievePwd").get(0);
        assertTrue(sent, sent.contains("\"phoneNum\":\"13800138000\"") && sent.contains("\"verificationCode\":\"135790\"")
                && sent.contains("\"pwd\":\"" + MD5_ABC123 + "\""));
    }

    @Test
    public void emptyShortOrInvalidFieldsAreRefusedBeforeAnyRequest() throws IOException {
        MainLoginActivity login = open(MainLoginActivity.class);
        AppDriver.click(login, "获取验证码");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.click(login, "登录");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // A 10-digit number is refused with different messages by the code button and by login.
        AppDriver.type(login, R.id.de_login_phone, "1380013800");
        AppDriver.click(login, "获取验证码");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.click(login, "登录");
        assertEquals("请输入一个合法手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.type(login, R.id.de_login_phone, "13800138000");
        ((CheckBox) login.findViewById(R.id.agree_check)).setChecked(false);
        AppDriver.click(login, "登录");
        assertEquals("请查看协议", ShadowToast.getTextOfLatestToast());

        ForgetPwdActivity reset = open(ForgetPwdActivity.class);
        AppDriver.click(reset, "获取验证码");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppDriver.type(reset, R.id.de_login_phone, "1380013800");
        AppDriver.click(reset, "获取验证码");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Passwords must be 6 to 8 characters: empty, 5 and 9 characters are all refused on
        // length.
        for (String tooShortOrLong : new String[]{"", "abc12", "abc123456"}) {
            AppDriver.type(reset, R.id.de_new_pwd, tooShortOrLong);
            AppDriver.click(reset, "提交");
            assertEquals("密码为6~8位字母数字", ShadowToast.getTextOfLatestToast());
        }
        // The right length with a non-alphanumeric character gets its own message.
        for (String special : new String[]{"abc@12", "abc_12", "abc#12"}) {
            AppDriver.type(reset, R.id.de_new_pwd, special);
            AppDriver.click(reset, "提交");
            assertEquals("不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(reset.isFinishing());
        // Neither screen sends anything during all these attempts, and the reset screen stays
        // open.
        assertTrue(AppDriver.requests().isEmpty());
    }

    // ---- update check, download, install ----

    @Test
    public void updateAfterPrivacyConsentIsDownloadedAndHandedToTheInstaller() throws IOException {
        // The version answer points the download at this path through the baiyao.server system
        // property.
        AppDriver.answer("/app/ysjk.apk", "APK-2.0");
        AppDriver.answer("/doctorPrescription/doctorVersions",
                versions("2", "2.0", System.getProperty("baiyao.server") + "/app/ysjk.apk"));
        // Storage is granted up front; the test expects the download to run with no permission
        // step.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With privacy not yet agreed, the version check waits until consent is given.
        SpUtil.put(app, "has_agree_privacy", false);
        openMain();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(shows(privacy, "同意"));
        assertTrue(AppDriver.requests("/doctorPrescription/doctorVersions").isEmpty());
        AppDriver.tap(privacy.getWindow().getDecorView(), "同意");
        assertEquals(true, SpUtil.get(app, "has_agree_privacy", false));

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(shows(update, "修复已知问题") && shows(update, "以后再说"));
        AppDriver.tap(update.getWindow().getDecorView(), "立即更新");
        assertEquals(1, AppDriver.requests("/app/ysjk.apk").size());
        // The downloaded file goes to the package installer as a content URI from the app's
        // FileProvider, with read permission granted, because the installer runs outside the app.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.elrivia.baiyaohealth.FileProvider/download/ysjk.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the URI shows the file exists: its name, and a size of 7, which is the length
        // of the served body.
        try (Cursor file = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("ysjk.apk", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals("APK-2.0".length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The update dialog is closed by the time two seconds have passed after the hand-off.
        waitSeconds(2);
        assertFalse(update.isShowing());
    }

    @Test
    public void updateLevelOnePromptsOncePerVersionTwoEveryTimeThreeIsForced() throws IOException {
        // An empty download URL: only the prompt is under test here, not the download.
        AppDriver.answer("/doctorPrescription/doctorVersions", versions("1", "2.0", ""));
        openMain();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(shows(first, "以后再说"));
        AppDriver.tap(first.getWindow().getDecorView(), "以后再说");
        assertFalse(first.isShowing());
        // Declining at level 1 records the offered version.
        assertEquals("2.0", SpUtil.get(app, "local_server_version", ""));
        openMain();
        // The same dialog is still the latest, so version 2.0 is not offered again at level 1.
        assertSame(first, ShadowDialog.getLatestDialog());
        // A different version number prompts again at level 1.
        AppDriver.answer("/doctorPrescription/doctorVersions", versions("1", "2.1", ""));
        openMain();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "以后再说"));

        AppDriver.answer("/doctorPrescription/doctorVersions", versions("2", "2.1", ""));
        // Level 2 opens a new, still dismissible dialog on every launch.
        for (int i = 0; i < 2; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            openMain();
            assertTrue(before != ShadowDialog.getLatestDialog() && shows(ShadowDialog.getLatestDialog(), "以后再说"));
        }

        AppDriver.answer("/doctorPrescription/doctorVersions", versions("3", "2.1", ""));
        openMain();
        Dialog forced = ShadowDialog.getLatestDialog();
        // Level 3 has no decline button and ignores the back key.
        assertTrue(shows(forced, "立即更新") && !shows(forced, "以后再说"));
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(forced.isShowing());

        // A level-3 answer offering version 1.0 raises no new dialog.
        AppDriver.answer("/doctorPrescription/doctorVersions", versions("3", "1.0", ""));
        openMain();
        assertSame(forced, ShadowDialog.getLatestDialog());
    }

    // ---- keeping the session ----

    @Test
    public void imConnectsAfterTheDoctorLoadsAndAKickOutReturnsToLogin() throws IOException {
        // The IM token comes from its own endpoint; the user info supplies the name the IM session
        // shows.
        AppDriver.answer("/rongCloudToken/getToken", "{\"success\":1000,\"token\":\"rong-77\"}");
        AppDriver.answer("/user/getUserInfo", "{\"success\":1000,\"data\":{\"userName\":\"李医生\","
                + "\"mobilePhone\":\"13900000077\",\"netUrl\":\"\",\"eSign\":true}}");
        // A stored contact lets the test check that the kick-out empties the local contacts table.
        db().getContactsBeanDao().insert(new ContactsBean(null, 2001, 1, "张伟", "13800002001", "p2001#1", "", "Z", "zw"));
        MainActivity main = openMain();
        assertEquals("rong-77", AppContext.getInstance().getPreference("rongToken"));
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIM.getInstance().getCurrentConnectionStatus());
        assertEquals("李医生", RongIM.getInstance().getCurrentUserInfo().getName());

        // Simulates another device taking the account; settle lets the app's listener put up its
        // dialog.
        RongIMClient.getInstance().kickedOffline();
        AppDriver.settle();
        Dialog kicked = ShadowDialog.getLatestDialog();
        assertTrue(shows(kicked, "其它设备登录该账号"));
        AppDriver.tap(kicked.getWindow().getDecorView(), "确定");
        assertTrue(AppDriver.follow() instanceof MainLoginNewActivity);
        assertTrue(main.isFinishing());
        // The token is cleared in both the AppContext preference and SpUtil. The default x shows
        // the key was set to empty rather than being absent.
        assertEquals("", AppContext.getInstance().getPreference("token"));
        assertEquals("", SpUtil.get(app, "token", "x"));
        assertEquals(0, db().getContactsBeanDao().count());
    }

    @Test
    public void anAnswerOf4000OnTheMainScreenOpensLoginAndFinishesTheRest() throws IOException {
        // A success code of 4000 on the user info call sends the doctor back to login.
        AppDriver.answer("/user/getUserInfo", "{\"success\":4000,\"msg\":\"登录已过期\"}");
        MainActivity main = openMain();
        assertTrue(AppDriver.follow() instanceof MainLoginNewActivity);
        assertTrue(main.isFinishing());
    }

    // ---- logout ----

    @Test
    public void logoutFromMineSettingsClearsTheSessionAndOpensLogin() throws IOException {
        AppDriver.answer("/user/getUserInfo", "{\"success\":1000,\"data\":{\"userName\":\"李医生\","
                + "\"mobilePhone\":\"13900000077\",\"netUrl\":\"\"}}");
        // Push token, contact and push message are seeded so the test can see logout remove each
        // one.
        SpUtil.put(app, "push_token", "push-9");
        db().getContactsBeanDao().insert(new ContactsBean(null, 2001, 1, "张伟", "13800002001", "p2001#1", "", "Z", "zw"));
        db().getPushMessageBeanDao().insert(new PushMessageBean(null, 1, 2001, "1", 1, "标题", "内容", "1", "", "2024-01-01"));
        MainActivity main = openMain();
        // The phone number is stored from the user info answer, which gives logout something to
        // clear.
        assertEquals("13900000077", SpUtil.get(app, "userPhone", ""));
        AppDriver.click(main, "我的");
        AppDriver.click(main, "设置");
        Activity settings = AppDriver.follow();
        assertTrue(settings instanceof UserSettingActivity);
        AppDriver.click(settings, "退出登录");

        assertTrue(AppDriver.follow() instanceof MainLoginNewActivity);
        // Both the main and settings screens close, leaving login as the only screen.
        assertTrue(main.isFinishing() && settings.isFinishing());
        assertEquals(1, AppDriver.requests("/user/logout").size());
        assertEquals("", AppContext.getInstance().getPreference("token"));
        for (String key : new String[]{"token", "push_token", "userPhone"}) {
            // The x default again tells an emptied key apart from a missing one.
            assertEquals(key, "", SpUtil.get(app, key, "x"));
        }
        assertEquals(0, db().getContactsBeanDao().count());
        assertEquals(0, db().getPushMessageBeanDao().count());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED,
                RongIM.getInstance().getCurrentConnectionStatus());
        // Nothing else is started after the login screen.
        assertNull(AppDriver.follow());
    }

    @Test
    public void logoutStillOpensLoginWhenTheServerRefuses() throws IOException {
        // The server refuses with 2000, and logout still completes on the device.
        AppDriver.answer("/user/logout", "{\"success\":2000,\"msg\":\"服务繁忙\"}");
        MainActivity main = openMain();
        AppDriver.click(main, "我的");
        AppDriver.click(main, "设置");
        Activity settings = AppDriver.follow();
        AppDriver.click(settings, "退出登录");
        assertTrue(AppDriver.follow() instanceof MainLoginNewActivity);
        assertTrue(settings.isFinishing());
        // No dialog is left showing after the refused logout.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", AppContext.getInstance().getPreference("token"));
    }
}
