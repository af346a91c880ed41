package com.elrivia.baiyaohealth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.elrivia.baiyaohealth.login.MainLoginNewActivity;
import com.elrivia.baiyaohealth.ui.other.BootPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The program's start (README): the backend stand-in, then the app from its launcher activity as Android would
 * start it (the Application first), following each activity it opens and printing each screen's visible texts.
 * The last screen is saved as target/start-screen.png. Not part of the default test run:
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.uri=...] [-Dstart.phone=...]}.
 * With start.phone it also does a person's part: past the guide, then phone, SMS code (start.code) and 登录.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Run by hand; reads start.uri and start.phone from system properties.
     */
    @Test
    public void start() throws IOException {
        AppDriver.startBackend();
        Intent launch = AppDriver.launcherIntent();
        String uri = System.getProperty("start.uri");
        // An empty property counts as absent, and the plain launcher start is used.
        if (uri != null && uri.length() > 0) {
            launch.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        }
        Activity screen = AppDriver.start(launch);
        Activity last = screen;
        // At most ten screens, so an app that keeps opening screens still ends; the loop stops
        // when follow finds none.
        for (int step = 0; screen != null && step < 10; step++) {
            print(screen);
            last = screen;
            // Acts before follow, so the screen the action opens is the one followed next.
            act(screen);
            screen = AppDriver.follow();
        }
        save(last, new File("target/start-screen.png"));
    }

    private static void act(Activity screen) {
        String phone = System.getProperty("start.phone");
        // Without start.phone, only the screens the app opens on its own are printed.
        if (phone == null || phone.length() == 0) {
            return;
        }
        if (screen instanceof BootPageActivity) {
            ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2, false);
            AppDriver.settle();
            AppDriver.click(screen, "立即体验");
        } else if (screen instanceof MainLoginNewActivity) {
            ((EditText) screen.findViewById(R.id.de_login_phone)).setText(phone);
            // The code field is filled after the send; start.code defaults to "123456".
            AppDriver.click(screen, "获取验证码");
            ((EditText) screen.findViewById(R.id.reg_code)).setText(System.getProperty("start.code", "123456"));
            AppDriver.click(screen, "登录");
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : AppDriver.texts(activity)) {
            System.out.println("   " + text);
        }
    }

    private static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and createBitmap rejects zero; 480 by
        // 800 is used then.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen saved to " + file.getPath());
    }
}
