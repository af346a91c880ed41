// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// makes connections, streams, tracks and sources, and runs the connections' callbacks on its own
// signalling thread. There are no native parts: the globals, field trials, hardware and AGC
// settings are accepted and logged. getStat(kind) / getTotalStat() count what it has made
// ("connection", "stream", "track", "source").
package com.blink;

import android.content.Context;
import android.opengl.EGLContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Every connection made by one factory queues its callbacks on a single thread, so they run in the
 * order they were submitted. After dispose, tasks already queued still run, while later ones are
 * dropped with a log line. The counters only ever rise as objects are made, and disposing objects
 * never lowers them. setFactoryOption ignores its argument.
 */
public class BlinkConnectionFactory {

    public static class Options {
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    private final Options options;
    private final ExecutorService signaling = Executors.newSingleThreadExecutor();
    private final Map<String, Integer> made = new HashMap<>();

    public BlinkConnectionFactory(Options options) {
        this.options = options;
    }

    /** 没有原生库要加载，总是成功 */
    public static boolean initializeAndroidGlobals(Context context, boolean initializeAudio,
            boolean initializeVideo, boolean videoHwAcceleration) {
        Logging.d("BlinkConnectionFactory", "globals: audio=" + initializeAudio + " video=" + initializeVideo
                + " hw=" + videoHwAcceleration);
        return true;
    }

    public static void initializeFieldTrials(String fieldTrials) {
        Logging.d("BlinkConnectionFactory", "field trials: " + fieldTrials);
    }

    public void setVideoHwAccelerationOptions(EGLContext localEglContext, EGLContext remoteEglContext) {
        Logging.d("BlinkConnectionFactory", "hardware acceleration requested (no codec here)");
    }

    public void setAgcLevel(int level) {
        Logging.d("BlinkConnectionFactory", "AGC level " + level + " (no audio processing here)");
    }

    /** Blink 的工厂选项，这里没有对应的行为 */
    public void setFactoryOption(boolean option) {
    }

    public BlinkConnection createPeerConnection(BlinkConnection.RTCConfiguration config, MediaConstraints constraints,
            BlinkConnection.Observer observer) {
        count("connection");
        return new BlinkConnection(this, config, constraints, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        count("stream");
        return new MediaStream(label);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        count("source");
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        count("track");
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(VideoCapturer capturer) {
        count("source");
        return new VideoSource();
    }

    public VideoSource createForwardedVideoSource(VideoFrameForwarder forwarder) {
        count("source");
        return new VideoSource();
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        count("track");
        return new VideoTrack(id);
    }

    /** 已排队的回调仍会执行，之后不再接收 */
    public void dispose() {
        signaling.shutdown();
    }

    public synchronized int getStat(String kind) {
        Integer n = made.get(kind);
        return n == null ? 0 : n;
    }

    public synchronized int getTotalStat() {
        int total = 0;
        for (int n : made.values()) total += n;
        return total;
    }

    boolean encryptionEnabled() {
        return !options.disableEncryption;
    }

    void signal(Runnable task) {
        try {
            signaling.execute(task);
        } catch (RejectedExecutionException e) {
            Logging.d("BlinkConnectionFactory", "disposed, callback dropped");
        }
    }

    private synchronized void count(String kind) {
        made.put(kind, getStat(kind) + 1);
    }
}
