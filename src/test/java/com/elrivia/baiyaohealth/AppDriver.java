package com.elrivia.baiyaohealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrivia.baiyaohealth.util.SpUtil;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import backend.BackendStandIn;
import okhttp3.Dispatcher;

/**
 * Runs the app as Android would under Robolectric: the backend stand-in on 127.0.0.1 with a fresh copy of its
 * seed data, the launcher activity, each activity the app starts, and the main looper until the network is quiet.
 */
public final class AppDriver {

    /**
     * Started once per JVM and kept across tests: the app reads its API base only once, so a
     * backend on a new port would go unseen.
     */
    private static BackendStandIn backend;
    private static File dataDir;
    /**
     * Controllers of every activity started since the last startBackend, so the next test can stop
     * them and recreate can find one.
     */
    private static final List<ActivityController<?>> running = new ArrayList<>();

    private AppDriver() {
    }

    /**
     * Starts the backend once per JVM (the API base is read once) and points the app at it. First stops the
     * activities an earlier test left resumed (Robolectric never stops them), so that their timers (the chat's
     * status poll) don't reach this test's backend.
     */
    public static synchronized File startBackend() throws IOException {
        // Pause before stop, the order Android uses; an activity the earlier test already finished
        // throws, which is ignored.
        for (ActivityController<?> controller : running) {
            try {
                controller.pause().stop();
            } catch (Throwable alreadyGone) {
                // the earlier test finished it
            }
        }
        running.clear();
        if (backend == null) {
            dataDir = Files.createTempDirectory("backend-data").toFile();
            // Port 0 asks the OS for a free port; the property below is set before the app first
            // reads it.
            backend = BackendStandIn.start(dataDir, 0);
            System.setProperty("baiyao.server", "http://127.0.0.1:" + backend.port());
        }
        // Runs on every call, the first too, so each test starts from the same seed data and an
        // empty request log.
        resetData();
        return dataDir;
    }

    /** A stored login of the seed doctor (token, doctorType 1, uid), past the first-run guide, as the phone login leaves it. */
    public static void storeLogin() {
        AppContext.getInstance().savePreference("token", "tk-d1001-5f3a9c2e");
        AppContext.getInstance().savePreference("doctorType", "1");
        AppContext.getInstance().savePreference("user.uid", "d1001#2");
        SpUtil.put(RuntimeEnvironment.getApplication(), "IsFirstLogin", false);
    }

    /** Lays the seed data afresh and empties the request log. */
    public static void resetData() throws IOException {
        // Relative to the working directory, so the tests must run from the project root that
        // holds stubs/backend/data.
        File seed = new File("stubs/backend/data");
        // deleteTree keeps dataDir itself, which the running backend still points at, and removes
        // only what is inside.
        deleteTree(dataDir);
        copyTree(seed, dataDir);
        new File(dataDir, "requests.log").delete();
    }

    /** Writes the JSON answer of an API path, e.g. {@code answer("/common/sms/send", "{...}")}. */
    public static void answer(String path, String json) throws IOException {
        // The leading slash is dropped so the file lands inside dataDir: "/common/sms/send"
        // becomes common/sms/send.json.
        File file = new File(dataDir, path.substring(1) + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests the app sent, one JSON line each. */
    public static List<String> requests() throws IOException {
        File log = new File(dataDir, "requests.log");
        return log.exists() ? Files.readAllLines(log.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
    }

    /** The requests sent to one path. */
    public static List<String> requests(String path) throws IOException {
        List<String> result = new ArrayList<>();
        for (String line : requests()) {
            // Matches key, value and the closing quote, so "/user/doctor/phone/login" does not
            // also catch "/user/doctor/phone/idcard/login". This depends on the log writing
            // "path":"..." with no spaces.
            if (line.contains("\"path\":\"" + path + "\"")) {
                result.add(line);
            }
        }
        return result;
    }

    /** The intent Android builds from the launcher entry of the manifest. */
    public static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first match; with no launcher entry this throws IndexOutOfBoundsException.
        ResolveInfo info = found.get(0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /**
     * Creates, starts and resumes the activity the intent names and shows its window, then lets the app settle.
     * Android does these steps in one message of the main thread, so what the app posts meanwhile (a network
     * answer among it) runs after the window's first layout; a barrier on the main queue keeps that order here.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, resume and visible in one call; the barrier holds back
            // plain messages the app posts until it returns.
            ActivityController<T> controller = inOneMessage(() -> Robolectric.buildActivity(type, intent).setup());
            // Recorded so the next startBackend can stop it.
            running.add(controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Recreates a started activity as a configuration change does, in one message of the main thread as in start. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : running) {
            // Compared by identity; an activity not started through this class falls through to
            // the exception.
            if (controller.get() == activity) {
                inOneMessage(controller::recreate);
                settle();
                // The controller now holds the new instance; the one passed in has been destroyed.
                return (T) controller.get();
            }
        }
        throw new IllegalArgumentException("not started here: " + activity);
    }

    /** Runs the step with a barrier on the main queue, so what it posts runs after it, as after one message. */
    private static <R> R inOneMessage(Supplier<R> step) {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // Plain messages queued behind the barrier wait; asynchronous ones, such as layout frames,
        // still run.
        int barrier = queue.postSyncBarrier();
        try {
            return step.get();
        } finally {
            // Done in finally, so a step that throws cannot leave the main queue blocked for the
            // next test.
            queue.removeSyncBarrier(barrier);
        }
    }

    /**
     * The next activity the app asked Android to start, started; null when there is none. A permission request is
     * passed over; an implicit intent (the chat's rong:// URI) is resolved as Android resolves it.
     */
    public static Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // requestPermissions is recorded as a started activity; it is skipped so that the next
        // real screen is returned.
        while (next != null && next.getAction() != null && next.getAction().endsWith("REQUEST_PERMISSIONS")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Without a component, Class.forName in start would fail. If nothing resolves the intent,
        // info is null and this throws.
        if (next != null && next.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return next == null ? null : start(next);
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    public static void settle() {
        // Gives up after 15 seconds even with calls in flight, so a request that never ends cannot
        // hang the test.
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // Settling needs three idle passes in a row with no call running or queued, because a
        // callback can start a new request right after one empty check. Each quiet pass sleeps 30
        // ms, so a settle lasts at least about 90 ms.
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            // Before OkGo has a client there is no dispatcher, and nothing counts as busy.
            Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient() == null ? null
                    : OkGo.getInstance().getOkHttpClient().dispatcher();
            boolean busy = dispatcher != null && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 10 : 30);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without settling.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last run handles what the final network answer posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view and its whole subtree are left out. isShown also needs every parent
        // visible and the view attached.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and the others trimmed, so padded labels compare equal.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Whether the view is shown whole inside its window, where a person can see and tap it. */
    public static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // A negative coordinate or one past the window's size means the view is partly outside the
        // window, e.g. scrolled off.
        return view.isShown() && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /** The view's top edge in its window, in pixels. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Puts the text into the activity's field with the given id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the shown view whose text is exactly the given one, then lets the app settle. */
    public static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity));
        }
        tap(view);
    }

    /** Taps the shown view under root (a dialog's window, a list) whose text is exactly the given one. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        tap(view);
    }

    /** Taps a text in the dialog on top. */
    public static void tapDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the view as a finger does (the nearest view that listens gets the click), then lets the app settle. */
    public static void tap(View view) {
        // If no view up to the root listens, the root gets performClick and nothing happens.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();          // a tap on a label reaches the row that listens
        }
        view.performClick();
        settle();
    }

    /** The first shown view in the tree, in layout order, whose trimmed text is exactly the given one; else null. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // String.valueOf turns null text into "null". The text is trimmed here just as collect
        // trims it.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void copyTree(File from, File to) throws IOException {
        to.mkdirs();
        // Null when from is not a directory or cannot be read; then only the empty target is left.
        File[] children = from.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyTree(child, target);
            } else {
                Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        // dataDir itself is kept so the backend's directory stays valid; only its contents are
        // deleted.
        if (!file.equals(dataDir)) {
            file.delete();
        }
    }
}
