/*
 * Drives the e-sign SDK and the audio/video engine client through Robolectric the way their
 * callers do. The signing tests start signing from the settings screen or from a bare host
 * activity and draw synthetic finger strokes on the pad. They then read the outcome from a
 * QuickSignListener recorder, from the saved PNG files, or from the requests that AppDriver's
 * backend captured. A further test checks that configs survive a save and load, and checks the
 * Bezier and speed arithmetic. The engine test connects two P2P clients by passing the offer and
 * answer between their Signal queues by hand, then checks that a relay client shares one
 * connection across streams. It writes static EngineContext.Settings fields and puts them back at
 * the end.
 */
package com.elrivia.baiyaohealth.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elrivia.baiyaohealth.AppDriver;
import com.elrivia.baiyaohealth.ui.signature.SignatureSettting;
import com.taldato.bailingvideo.engine.client.ConnectionListener;
import com.taldato.bailingvideo.engine.client.P2PAudioVideoClient;
import com.taldato.bailingvideo.engine.client.PeerConnectionWrapper;
import com.taldato.bailingvideo.engine.client.RelayAudioVideoClient;
import com.taldato.bailingvideo.engine.common.util.TaskExecutor;
import com.taldato.bailingvideo.engine.context.EngineContext;
import com.blink.BlinkConnection;
import com.blink.IceCandidate;
import com.blink.SessionDescription;
import com.blink.StatsObserver;

import cn.talreno.esign.tsignsdk2.QuickSignManager;
import cn.talreno.esign.tsignsdk2.R;
import cn.talreno.esign.tsignsdk2.enums.DisplayMode;
import cn.talreno.esign.tsignsdk2.model.ServerConfig;
import cn.talreno.esign.tsignsdk2.model.SignConfig;
import cn.talreno.esign.tsignsdk2.util.listener.QuickSignListener;
import cn.talreno.esign.tsignsdk2.util.signpad.BezierCurve;
import cn.talreno.esign.tsignsdk2.util.signpad.SignaturePad;
import cn.talreno.esign.tsignsdk2.util.signpad.Stroke;
import cn.talreno.esign.tsignsdk2.view.Activity.QuickToSignDialogActivity;
import cn.talreno.esign.tsignsdk2.view.Activity.QuickToSignFullActivity;
import cn.talreno.network.model.PenColor;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The e-sign SDK as its callers use it, the audio/video engine client on the Blink stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ESignVideoTest {

    @Before
    public void setUp() throws IOException {
        // Started before every test because the signature upload posts to this backend and the
        // tests read its captured requests.
        AppDriver.startBackend();
    }

    // ---- e-sign SDK ----

    /** Records what the SDK hands back through ResultDispatcher. */
    static class Results implements QuickSignListener {
        /**
         * One entry per onResult call, holding only the data string; the dialog test treats it as
         * the path of the saved signature PNG.
         */
        final List<String> paths = new ArrayList<>();
        /**
         * Each cancel report in arrival order; the dialog test reads errCode from the first one.
         */
        final List<JSONObject> cancels = new ArrayList<>();
        /**
         * Filled by onJsonResult; the tests print this list as the assertion message when the
         * expected path count is wrong.
         */
        final List<JSONObject> errors = new ArrayList<>();

        @Override
        public void onResult(String code, String data) {
            // The code argument is dropped; only data is recorded.
            paths.add(data);
        }

        @Override
        public void onJsonResult(JSONObject result) {
            errors.add(result);
        }

        @Override
        public void onCancel(JSONObject result) {
            cancels.add(result);
        }
    }

    /** A stroke across the pad, as a finger would draw it. */
    static void draw(View pad) {
        // Every event shares the down time t; moves come 20 ms apart and the up comes at t + 160.
        long t = SystemClock.uptimeMillis();
        float w = pad.getWidth(), h = pad.getHeight();
        // Coordinates are fractions of the pad's laid-out size, so the stroke stays inside
        // whatever size the pad was given.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 6; i++) {
            // Each step moves right by a tenth of the width and up by 3% of the height; i = 6
            // lands at (0.8w, 0.32h), just short of the up point (0.8w, 0.3h).
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w * (0.2f + i * 0.1f), h * (0.5f - i * 0.03f), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, w * 0.8f, h * 0.3f, 0));
    }

    /**
     * Reads the whole file and scans every pixel, returning true at the first pixel that is not
     * fully transparent. A file that BitmapFactory cannot decode yields null, so the scan throws
     * instead of returning false.
     */
    static boolean hasInk(String path) throws IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                // The unsigned shift keeps only the alpha byte of the ARGB int, so any pixel with
                // alpha 0 counts as blank.
                if ((png.getPixel(x, y) >>> 24) != 0) return true;
            }
        }
        return false;
    }

    @Test
    public void signatureSettingSignsFullScreenAndUploadsThePng() throws Exception {
        // The settings screen opens the full-screen pad at once; follow() returns that next
        // started activity.
        Activity setting = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SignatureSettting.class));
        Activity full = AppDriver.follow();
        assertTrue(full instanceof QuickToSignFullActivity);
        // Confirming before anything is drawn must be refused with a toast, and the pad must stay
        // open.
        AppDriver.click(full, "完成");
        assertEquals("您尚未签名，请先完成手绘签名", ShadowToast.getTextOfLatestToast());
        draw(full.findViewById(R.id.signature_pad));
        Thread.sleep(1000);   // the pad drops a second tap within a second
        AppDriver.click(full, "完成");
        // A confirm with ink finishes the pad; settle() then lets the save and the upload run.
        assertTrue(full.isFinishing());
        AppDriver.settle();
        // Exactly one PNG must be written to the SDK's picture folder on external storage.
        File[] pngs = new File(android.os.Environment.getExternalStorageDirectory(), "tsign/pic").listFiles();
        assertEquals(1, pngs.length);
        List<String> requests = AppDriver.requests("/doctor/esign/save/sealdata");
        // The message lists every captured request, so a miss shows what was sent instead.
        assertEquals(AppDriver.requests().toString(), 1, requests.size());
        String sent = requests.get(0);
        assertTrue(sent, sent.contains("esignSealData") && sent.length() > 200);   // the PNG, Base64
        // The settings screen itself stays open after the upload.
        assertFalse(setting.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real pixels in the saved PNG
    public void dialogModeSignsOrCancels() throws IOException {
        // A plain host activity, so the SDK runs on its own without any app screen around it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Results results = new Results();
        QuickSignManager.getInstance().startQuickSign(host, "签名", DisplayMode.Dialog, results);
        Activity pad = AppDriver.follow();
        assertTrue(String.valueOf(pad), pad instanceof QuickToSignDialogActivity);
        draw(pad.findViewById(R.id.signature_pad));
        // Clearing drops the stroke, so the following confirm finds an empty pad and leaves the
        // dialog open.
        pad.findViewById(R.id.tv_clear).performClick();
        pad.findViewById(R.id.tv_confirm).performClick();
        assertFalse(pad.isFinishing());
        draw(pad.findViewById(R.id.signature_pad));
        pad.findViewById(R.id.tv_confirm).performClick();
        assertTrue(pad.isFinishing());
        assertEquals(results.errors.toString(), 1, results.paths.size());
        // Needs the NATIVE graphics mode set on this test; otherwise the saved PNG has no real
        // pixels to find.
        assertTrue(hasInk(results.paths.get(0)));

        // The same recorder is reused, so only the cancels list should grow on this second run.
        QuickSignManager.getInstance().startQuickSign(host, "签名", DisplayMode.Dialog, results);
        AppDriver.follow().findViewById(R.id.tv_cancel).performClick();
        AppDriver.settle();
        // A cancel from the dialog reports errCode 2.
        assertEquals(2, results.cancels.get(0).optInt("errCode"));
    }

    @Test
    public void dialogModePicksThePenColourAndHandsOffToFullScreen() {
        // The style belongs to the manager singleton; clearing it and adding only red and blue
        // means the black choice must be hidden.
        QuickSignManager.getInstance().getStyle().getItems().clear();
        QuickSignManager.getInstance().getStyle().getItems().add(PenColor.Red);
        QuickSignManager.getInstance().getStyle().getItems().add(PenColor.Blue);
        Results results = new Results();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuickSignManager.getInstance().startQuickSign(host, "签名", DisplayMode.Dialog, results);
        Activity pad = AppDriver.follow();
        assertEquals(View.GONE, pad.findViewById(R.id.ivblack).getVisibility());
        // The checked colour's icon is laid out wider than the others, so comparing layout widths
        // shows which colour is selected.
        int checked = pad.findViewById(R.id.ivblue).getLayoutParams().width;
        assertTrue(checked > pad.findViewById(R.id.ivred).getLayoutParams().width);   // blue chosen before red

        draw(pad.findViewById(R.id.signature_pad));
        // Switching to full screen finishes the dialog and passes its strokes to the next activity
        // in the "list" extra, one entry for the single stroke drawn.
        pad.findViewById(R.id.tv_title_full_screen).performClick();
        assertTrue(pad.isFinishing());
        Intent next = shadowOf(pad).getNextStartedActivity();
        assertEquals(QuickToSignFullActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((List<?>) next.getSerializableExtra("list")).size());
        // Robolectric does not launch the started intent, so the full-screen activity is built
        // from it directly.
        Activity full = Robolectric.buildActivity(QuickToSignFullActivity.class, next).setup().get();
        assertEquals(1, ((SignaturePad) full.findViewById(R.id.signature_pad)).getListStorke().size());
        assertEquals(View.GONE, full.findViewById(R.id.tv_tip).getVisibility());   // the dialog's stroke carries on
        // Backing out of full screen counts as a cancel, and no path is delivered.
        full.onBackPressed();
        assertEquals(1, results.cancels.size());
        assertTrue(results.paths.isEmpty());
    }

    @Test
    public void persistentConfigRoundTripAndPadGeometry() {
        // A SignConfig that was never saved loads as null.
        assertNull(new SignConfig().load());
        ServerConfig config = new ServerConfig();
        // Saves a default config, then loads it through a fresh instance; assertNotSame shows that
        // the load builds a new object rather than returning the saved one.
        config.save();
        ServerConfig loaded = (ServerConfig) new ServerConfig().load();
        assertNotSame(config, loaded);
        assertEquals("openapi3.service.example", loaded.getHost());
        assertEquals("8443", loaded.getPort());

        // 10 chords of 1.5 and of 5.5: each chord is added, then the sum is cut to an integer
        BezierCurve line = new BezierCurve(new Stroke(0, 0, 0), new Stroke(5, 0, 0), new Stroke(10, 0, 0), new Stroke(15, 0, 0));
        assertEquals(10f, line.length(), 0);
        // The end point (33, 44) lies 55 from the origin on a 3-4-5 slope, so each of the ten
        // chords is 5.5.
        assertEquals(50f, new BezierCurve(new Stroke(0, 0, 0), new Stroke(11, 44f / 3, 0),
                new Stroke(22, 88f / 3, 0), new Stroke(33, 44, 0)).length(), 0);
        // With control values 1, 5, 7 and 3, t = 0 gives the first value and t = 1 the last. At t
        // = 0.5 the result is (1 + 3·5 + 3·7 + 3) / 8 = 40 / 8 = 5.
        assertEquals(1.0, line.bezierValue(0, 1, 5, 7, 3), 1e-9);
        assertEquals(3.0, line.bezierValue(1, 1, 5, 7, 3), 1e-9);
        assertEquals(5.0, line.bezierValue(0.5f, 1, 5, 7, 3), 1e-9);
        Stroke from = new Stroke(0, 0, 100);
        // Distance 5 (a 3-4-5 triangle) over 102 − 100 = 2 time units gives 2.5.
        assertEquals(2.5f, new Stroke(3, 4, 102).speedFrom(from), 1e-6);
        // Zero distance in zero time must give 0, not NaN.
        assertEquals(0f, new Stroke(0, 0, 100).speedFrom(from), 0);
        // A nonzero distance in zero time divides by zero and gives infinity.
        assertTrue(Float.isInfinite(new Stroke(3, 4, 100).speedFrom(from)));
    }

    // ---- audio/video engine client ----

    /** What the engine hands the signalling layer. */
    static class Signal implements ConnectionListener {
        /**
         * Blocking queues because the engine calls back on its own threads; next() waits on them.
         */
        final BlockingQueue<SessionDescription> sdps = new LinkedBlockingQueue<>();
        final BlockingQueue<String> closed = new LinkedBlockingQueue<>();

        @Override
        public void onSdpReady(String peerId, SessionDescription sdp) {
            sdps.add(sdp);
        }

        @Override
        public void onClosed(String peerId) {
            closed.add(peerId);
        }

        /**
         * Waits up to five seconds for the engine's next SDP; poll returns null on timeout, and
         * that is turned into a readable failure.
         */
        SessionDescription next() throws InterruptedException {
            SessionDescription sdp = sdps.poll(5, TimeUnit.SECONDS);
            if (sdp == null) throw new AssertionError("no SDP handed on");
            return sdp;
        }
    }

    /** The connection's ICE state from its stats report (the wrapper keeps the connection to itself). */
    private static String iceState(PeerConnectionWrapper wrapper) throws Exception {
        // Reads the private "connection" field by reflection to reach the underlying
        // BlinkConnection.
        Field field = PeerConnectionWrapper.class.getDeclaredField("connection");
        field.setAccessible(true);
        String state = null;
        // Asks for stats up to 50 times until the state reads "connected", pausing 20 ms between
        // tries, and returns the last state seen even if it never connected.
        for (int i = 0; i < 50 && !"connected".equals(state); i++) {
            final BlockingQueue<Map<String, String>> reports = new LinkedBlockingQueue<>();
            ((BlinkConnection) field.get(wrapper)).getStats(new StatsObserver() {
                @Override
                public void onComplete(Map<String, String> report) {
                    reports.add(report);
                }
            }, null);
            // A report that does not arrive within five seconds makes poll return null, and the
            // get call then throws.
            state = reports.poll(5, TimeUnit.SECONDS).get("iceConnectionState");
            Thread.sleep(20);
        }
        return state;
    }

    private static String line(String sdp, String start) {
        // Splits on the CRLF line endings that SDP uses and returns the first line with the
        // prefix, or null if no line has it.
        for (String l : sdp.split("\r\n")) if (l.startsWith(start)) return l;
        return null;
    }

    @Test
    public void p2pClientsNegotiateAndCloseAndTheRelaySharesOneConnection() throws Exception {
        // Set before the clients are built so the offer's video line reflects the preferred codec;
        // it is set back to VP8 at the end of the test.
        EngineContext.Settings.preferredCodec = "H264";
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers a front-facing camera at index 0 with the shadow camera before any media
        // stream is created.
        ShadowCamera.addCameraInfo(0, front);
        Signal aliceSide = new Signal(), bobSide = new Signal();
        P2PAudioVideoClient alice = new P2PAudioVideoClient(RuntimeEnvironment.getApplication(), new TaskExecutor(), aliceSide);
        P2PAudioVideoClient bob = new P2PAudioVideoClient(RuntimeEnvironment.getApplication(), new TaskExecutor(), bobSide);
        alice.createMediaStream("alice");
        bob.createMediaStream("bob");
        PeerConnectionWrapper toBob = alice.getConnection("bob");
        // getConnection returns the same wrapper for a peer on repeated calls rather than creating
        // a new one.
        assertTrue(toBob == alice.getConnection("bob"));
        toBob.createOffer(false, 1);
        SessionDescription offer = aliceSide.next();
        assertEquals(SessionDescription.Type.OFFER, offer.type);
        assertEquals("m=video 9 RTP/AVPF 100 96 98", line(offer.description, "m=video"));   // H264 first
        assertTrue(offer.description, offer.description.contains("x-google-start-bitrate=600"));
        // The msid line carries the stream id given to createMediaStream; bob's answer carries
        // "bob" in the same way.
        assertTrue(offer.description.contains("a=msid:alice"));

        PeerConnectionWrapper toAlice = bob.getConnection("alice");
        toAlice.setRemoteDescription(offer);
        toAlice.createAnswer();
        SessionDescription answer = bobSide.next();
        assertEquals(SessionDescription.Type.ANSWER, answer.type);
        assertTrue(answer.description.contains("a=msid:bob"));
        toBob.setRemoteDescription(answer);
        // A single loopback host candidate is enough for the state to reach "connected".
        toBob.addIceCandidate(new IceCandidate("audio", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9000 typ host"));
        assertEquals("connected", iceState(toBob));

        String ufrag = line(offer.description, "a=ice-ufrag:");
        toBob.setUserMode(true, null);   // observer: ICE-restart offer without sending
        SessionDescription restart = aliceSide.next();
        // A different ice-ufrag in the new offer shows that ICE credentials were renewed.
        assertFalse(ufrag.equals(line(restart.description, "a=ice-ufrag:")));
        // Puts back the user mode that setUserMode changed, so later tests see normal mode.
        EngineContext.Settings.userMode = com.taldato.bailingvideo.common.UserMode.Blink_User_Normal;

        alice.removeConnection("bob");
        // Removing the connection reports it closed under the peer id "bob".
        assertEquals("bob", aliceSide.closed.poll(5, TimeUnit.SECONDS));
        assertFalse(alice.hasConnections());
        bob.release();
        alice.release();

        Signal relaySide = new Signal();
        RelayAudioVideoClient relay = new RelayAudioVideoClient(RuntimeEnvironment.getApplication(), new TaskExecutor(), relaySide);
        relay.createMediaStream("doctor");
        // Two remote streams are added to the relay; both must map to the same connection.
        relay.addStreamInfo("u1", "s1", 1, 1);
        relay.addStreamInfo("u2", "s2", 1, 1);
        assertTrue(relay.getConnection("u1") == relay.getConnection("u2"));
        relay.removeConnection("u1");
        // The shared connection outlives the removal of one user and goes away only when the last
        // user is removed.
        assertTrue(relay.hasConnections());
        relay.removeConnection("u2");
        assertFalse(relay.hasConnections());
        // Only one close is read after both removals, and it is reported under "u1".
        assertEquals("u1", relaySide.closed.poll(5, TimeUnit.SECONDS));
        EngineContext.Settings.preferredCodec = "VP8";
    }
}
