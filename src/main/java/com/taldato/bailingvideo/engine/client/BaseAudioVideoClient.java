/*
 * Sets up the local media side of a call on top of the native connection factory. The static
 * initializer loads the native library, and construction then builds the factory, the audio
 * constraints, a camera capturer, a full-size and a downscaled video track, and an audio track,
 * with AGC tuned per device model. createMediaStream then bundles those tracks into the local
 * streams, which subclasses pass to every PeerConnectionWrapper they create in getConnection.
 * Mute, camera-switch and release requests are queued on the shared TaskExecutor, and
 * releaseResources tears down the capturer, forwarder, connections, sources and factory in that
 * order.
 */
package com.taldato.bailingvideo.engine.client;

import android.content.Context;
import android.os.Build;

import com.taldato.bailingvideo.BailingVideoManager;
import com.taldato.bailingvideo.engine.common.util.Logger;
import com.taldato.bailingvideo.engine.common.util.MathUtils;
import com.taldato.bailingvideo.engine.common.util.Preferences;
import com.taldato.bailingvideo.engine.common.util.StreamInfo;
import com.taldato.bailingvideo.engine.common.util.TaskExecutor;
import com.taldato.bailingvideo.engine.context.EngineContext;
import com.taldato.bailingvideo.engine.view.VideoViewManager;
import com.blink.AudioSource;
import com.blink.AudioTrack;
import com.blink.BlinkConnectionFactory;
import com.blink.CameraEnumerator;
import com.blink.CameraFormats;
import com.blink.CodecCapabilities;
import com.blink.DefaultCameraEnumerator;
import com.blink.HardwareVideoCodec;
import com.blink.MediaConstraints;
import com.blink.MediaStream;
import com.blink.VideoCapturer;
import com.blink.VideoFrameForwarder;
import com.blink.VideoSource;
import com.blink.VideoTrack;
import com.blink.util.GlobalSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseAudioVideoClient {

	/**
	 * Checked by initConnectionFactory before touching the factory; it is cleared only just before
	 * the static initializer throws, so class initialization fails at that point anyway.
	 */
	static boolean libraryLoaded = true;
	/**
	 * Per-device AGC levels keyed on Build.MODEL; a model not in the map keeps the fallback
	 * agcLevel of 12.
	 */
	static private final Map<String, Integer> agcDefaultConfigs;
	static {
		agcDefaultConfigs = new HashMap<String, Integer>();
		agcDefaultConfigs.put("Nexus 5", 6);
		// Runs once when the class is first initialized, so the native library is present before
		// any instance builds the factory; an Exception here aborts class initialization with a
		// RuntimeException.
		try {
			System.loadLibrary("_blink_so");
			Logger.info("AudioVideoClient", "'lib_blink_so.so' loaded!");
		} catch (Exception e) {
			e.printStackTrace();
			libraryLoaded = false;
			throw new RuntimeException("load 'lib_blink_so.so' failed!!");
		}
	}

	private MediaConstraints audioConstraints;
	/**
	 * Full-size local stream built by createMediaStream and passed to every PeerConnectionWrapper;
	 * it stays null until createMediaStream runs.
	 */
	MediaStream mediaStream;
	/**
	 * Stays null unless MathUtils.tinyStreamEnabled was true when createMediaStream ran.
	 */
	MediaStream tinyMediaStream;
	BlinkConnectionFactory connectionFactory;

	private AudioTrack audioTrack;
	private VideoTrack videoTrack;
	private VideoTrack tinyVideoTrack;

	private AudioSource audioSource;
	private VideoSource videoSource;
	/**
	 * Static, so every instance shares it, and each call to createTinyVideoTrack replaces it for
	 * all of them.
	 */
	private static VideoSource tinyVideoSource;
	/**
	 * Receives frames from videoCapturer and feeds tinyVideoSource, so the downscaled track shows
	 * the same camera.
	 */
	private VideoFrameForwarder frameSource;

	private VideoCapturer videoCapturer;
	/**
	 * Set by selectCamera from every enumerated device; switchCamera refuses to act below two.
	 */
	private int cameraCount;
	private Context context;
	private StreamInfo streamInfo;
	ConnectionListener listener;
	/**
	 * True only when initConnectionFactory reached its end; subclasses only log a warning when it
	 * is false and still build connections.
	 */
	boolean factoryReady = false;
	TaskExecutor taskExecutor;
	/**
	 * Keyed by peer id; adding again for the same id replaces the earlier entry.
	 */
	public HashMap<String, StreamInfo> streamInfos = new HashMap<String, StreamInfo>();
	// 硬件加速选项
	boolean hardwareAccelerated = false;

	/**
	 * userIds is public and can be reassigned, so each helper tolerates null; addUser never stores
	 * a duplicate id.
	 */
	public ArrayList<String> userIds = new ArrayList<String>();
	public void addUser(String userId) {
		if (userIds == null) {
			return;
		}
		if (!userIds.contains(userId)) {
			userIds.add(userId);
		}
	}

	public void removeUser(String userId) {
		if (userIds == null) {
			return;
		}
		userIds.remove(userId);
	}

	public void clearUsers() {
		if (userIds == null) {
			return;
		}
		userIds.clear();
	}

	/**
	 * 后备AGC等级
	 */
	private int agcLevel = 12;

	/**
	 * Subclasses answer from their own connection store.
	 */
	abstract public boolean hasConnections();

	public BaseAudioVideoClient(Context context, TaskExecutor taskExecutor,
			ConnectionListener listener) {
		this.context = context;
		this.listener = listener;
		this.taskExecutor = taskExecutor;
		// The executor must be initialized before the factory, because a failed global init posts
		// its state callback onto it.
		this.taskExecutor.init();
		initConnectionFactory(context);
	}

	/**
	 * Order matters: hardware acceleration is decided before initVideoCapture, which picks the
	 * enumerator from it, and audio constraints exist before createAudioTrack uses them. Returns
	 * early, leaving factoryReady false, when the library is missing or globals fail to
	 * initialize.
	 */
	private void initConnectionFactory(Context context) {
		try {
			if (!libraryLoaded) {
				Logger.error("AudioVideoClient",".so library file has not been loaded!");
				return;
			}
			Logger.debug("AudioVideoClient", "createBlinkConnectionFactory");
			if (connectionFactory != null) {
				Logger.debug("AudioVideoClient", "factory is not null!");
				return;
			}

			GlobalSettings.setEnabled(true);
			boolean result = BlinkConnectionFactory.initializeAndroidGlobals(context, true, true, true);
			// On failure the global listener, if one is set, gets state code 5003 on the executor,
			// and no factory or tracks are built.
			if (!result) {
				Logger.error("init", "BlinkConnectionFactory init fail!");
				if (taskExecutor != null && BailingVideoManager.getInstance().getListener() != null) {
					taskExecutor.post(new Runnable() {
						@Override
						public void run() {
							BailingVideoManager.getInstance().getListener().onConnectionStateChanged(5003);
						}
					});
				}

				return;
			}

			BlinkConnectionFactory.initializeFieldTrials("WebRTC-ImprovedBitrateEstimate/Enabled/WebRTC-FlexFEC-03/Enabled/");

			BlinkConnectionFactory.Options fo = new BlinkConnectionFactory.Options();
			fo.disableNetworkMonitor = true;
			// Encryption is disabled exactly when the config leaves encryptionEnabled false.
			fo.disableEncryption = EngineContext.config.encryptionEnabled ? false :true;
			connectionFactory = new BlinkConnectionFactory(fo);

			Logger.error("AudioVideoClient","isH264Supported = " + CodecCapabilities.isH264Supported());

			// Acceleration is only switched on when a shared EGL context already exists; otherwise
			// the software enumerator is used below.
			if (HardwareVideoCodec.isHardwareAccelerationSupported()) {
				// 初始化硬件加速
				if (VideoViewManager.eglContext != null) {
					Logger.debug("AudioVideoClient","setVideoHwAccelerationOptions");
					connectionFactory.setVideoHwAccelerationOptions(VideoViewManager.eglContext, VideoViewManager.eglContext);
					hardwareAccelerated = true;
				}
			}
			createAudioConstraints();
			initVideoCapture();
			// Marked ready before the AGC step; an exception in setAgcLevel still resets it to
			// false in the catch.
			factoryReady = true;
			Logger.info("--xxxxxxx-- Build Model : " + Build.MODEL);
			if(agcDefaultConfigs.get(android.os.Build.MODEL) != null){
				agcLevel = agcDefaultConfigs.get(android.os.Build.MODEL);
				Logger.info("--xxxxxxx---x-x-x-- Build agcDefaultConfig : " + String.valueOf(agcDefaultConfigs.get(android.os.Build.MODEL)));
			}
			connectionFactory.setAgcLevel(agcLevel);
			Logger.info("AudioVideoClient", "--xxxxxxx Java AGC set: " + agcLevel);
		} catch (Exception e) {
			// Any exception during setup leaves the client without a usable factory; partially
			// created tracks are kept.
			factoryReady = false;
			e.printStackTrace();
		}
	}

	/**
	 * With no camera found, no video tracks are created; the audio track is still created.
	 */
	private void initVideoCapture() {
		try {

			// The enumerator's flag follows hardwareAccelerated.
			if (hardwareAccelerated) {
				selectCamera(new DefaultCameraEnumerator(true));

			} else {
				selectCamera(new DefaultCameraEnumerator(false));
			}
			// With no capturer, only audio is created, so later video mute, capture and switch
			// calls do nothing.
			if (videoCapturer == null) {
				Logger.error("AudioVideoClient", "videoCapture is null");
				createAudioTrack();
				return;
			}

			// The full track must come first: createTinyVideoTrack attaches a forwarder to the
			// capturer started here. An exception in either video step skips createAudioTrack as
			// well.
			createVideoTrack(videoCapturer);
			createTinyVideoTrack();
			createAudioTrack();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs a factory, so it must run after successful construction and before any getConnection;
	 * the stream id is the peer id, with "_tiny" appended for the downscaled stream.
	 */
	public void createMediaStream(String peerId) {
		mediaStream = connectionFactory.createLocalMediaStream(peerId);
		if (MathUtils.tinyStreamEnabled) {
			tinyMediaStream = connectionFactory.createLocalMediaStream(peerId + "_tiny");
		}
		if (videoTrack != null) {
			mediaStream.addVideoTrack(videoTrack);
		}
		if (audioTrack != null) {
			mediaStream.addAudioTrack(audioTrack);
		}
		// Both the track and the flag are checked, because tinyMediaStream exists only when the
		// flag was set above.
		if (tinyVideoTrack != null && MathUtils.tinyStreamEnabled){
			tinyMediaStream.addVideoTrack(tinyVideoTrack);
		}
	}

	/**
	 * Front-facing devices are tried first, then the others; a device whose capturer comes back
	 * null is skipped. If none succeeds, videoCapturer is left as it was.
	 */
	private void selectCamera(CameraEnumerator enumerator) {
		final String[] deviceNames = enumerator.getDeviceNames();
		cameraCount = deviceNames.length;
		// First, try to find front facing camera
		Logger.debug("AudioVideoClient", "Looking for front facing cameras.");
		for (String deviceName : deviceNames) {
			if (enumerator.isFrontFacing(deviceName)) {
				for (CameraFormats.CaptureFormat capture : enumerator.getSupportedFormats(deviceName)) {
					Logger.debug("capture format:  ", "W: " + capture.width + "   H:" + capture.height + "   FPS:" + capture.fps);
				}
				Logger.debug("AudioVideoClient", "Creating front facing camera capturer. deviceName : " + deviceName);
				videoCapturer = enumerator.createCapturer(deviceName, null);
				if (videoCapturer != null) {
					return;
				}
			}
		}

		Logger.debug("AudioVideoClient", "Looking for other cameras.");
		for (String deviceName : deviceNames) {
			if (!enumerator.isFrontFacing(deviceName)) {
				Logger.debug("AudioVideoClient", "Creating other camera capturer.");
				videoCapturer = enumerator.createCapturer(deviceName, null);
				if (videoCapturer != null) {
					// A non-front camera's local preview is not mirrored.
					if(VideoViewManager.getInstance().getLocalRenderer() != null)
						VideoViewManager.getInstance().getLocalRenderer().setMirror(false);
					return;
				}
			}
		}
	}

	/**
	 * Uses audioConstraints, so createAudioConstraints must already have run; the track id is the
	 * stored "blink_uuid" preference plus "a1".
	 */
	private AudioTrack createAudioTrack() {
		audioSource = connectionFactory.createAudioSource(audioConstraints);
		audioTrack = connectionFactory.createAudioTrack(Preferences.getInstance().getString("blink_uuid") + "a1",audioSource);
		audioTrack.setEnabled(true);
		Logger.debug("AudioVideoClient", "Create audio track");
		return audioTrack;
	}

	/**
	 * Applies the configured size and frame rate to both source and capturer, starts capturing
	 * immediately, and hands the track to the view manager's renderer. The track starts disabled
	 * when the config has video muted.
	 */
	private VideoTrack createVideoTrack(VideoCapturer capturer) {
		videoSource = connectionFactory.createVideoSource(capturer);
		videoSource.adaptOutputFormat(EngineContext.config.videoHeight, EngineContext.config.videoWidth, EngineContext.config.videoFps);
		capturer.startCapture(EngineContext.config.videoHeight, EngineContext.config.videoWidth, EngineContext.config.videoFps);
		videoTrack = connectionFactory.createVideoTrack(Preferences.getInstance().getString("blink_uuid") + "v1",videoSource);
		videoTrack.setEnabled(!EngineContext.config.videoMuted);
		VideoViewManager.getInstance().addVideoTrack(VideoViewManager.getInstance().renderer, videoTrack);
		Logger.debug("AudioVideoClient","Create video track: VIDEO_WIDTH=" + EngineContext.config.videoWidth + " VIDEO_HEIGHT=" + EngineContext.config.videoHeight
				+ " VIDEO_FPS=" + EngineContext.config.videoFps);
		return videoTrack;
	}

	private void createTinyVideoTrack() {
		frameSource = new VideoFrameForwarder();
		// The forwarder taps the main capturer, so this requires videoCapturer to be non-null.
		videoCapturer.setFrameForwarder(frameSource);
		tinyVideoSource = connectionFactory.createForwardedVideoSource(frameSource);

		// The forwarded source is adapted down to the computed small size, while the forwarder
		// itself is told the full configured format.
		int[] configs = computeTinyVideoSize();
		tinyVideoSource.adaptOutputFormat(configs[0], configs[1], EngineContext.config.videoFps);
		frameSource.setOutputFormat(EngineContext.config.videoHeight, EngineContext.config.videoWidth, EngineContext.config.videoFps);

		tinyVideoTrack = connectionFactory.createVideoTrack(Preferences.getInstance().getString("blink_uuid") + "v1_tiny", tinyVideoSource);
	}

	/**
	 * Returns {width, height} scaled to fit within 144 wide by 176 high, keeping the aspect ratio.
	 * Taking ratio as a quotient and roundUp as a ceiling, a config 1280 high and 720 wide gives
	 * bigScale max(7.27, 5.0) = 7.27, height 176 (11×16) and width 99 rounded up to 112, so {112,
	 * 176}. On an exception, entries not yet overwritten keep their preset values.
	 */
	private int[] computeTinyVideoSize() {
		//预定义大小
		int[] configs = new int[]{144,176};
		try {
			// The larger of the two scale factors is used, so neither dimension exceeds its
			// preset.
			double bigScale = Math.max(MathUtils.ratio(EngineContext.config.videoHeight, configs[1]),MathUtils.ratio(EngineContext.config.videoWidth, configs[0]));
			double tempBigHeight = MathUtils.ratio(EngineContext.config.videoHeight, bigScale);

			// scaled size, rounded up to a multiple of 16
			configs[1] = (int) MathUtils.roundUp(MathUtils.ratio(tempBigHeight, 16.0)) *16;

			double tempBigWidth = MathUtils.ratio(EngineContext.config.videoWidth, bigScale);
			configs[0] = (int) MathUtils.roundUp(MathUtils.ratio(tempBigWidth, 16.0)) *16;

			Logger.debug("AudioVideoClient","tinyVideoTrackConfig videoHeight=" + EngineContext.config.videoHeight + ",videowidth=" + EngineContext.config.videoWidth + "\n" + "tinyVideoTrackWidth=" + configs[0] + ",,tinyVideoTrackHeight=" + configs[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return configs;
	}

	// Enable/disable microphone
	public void setAudioEnabled(final boolean enable) {

		// Queued on the executor so it is ordered with release and other queued work; it is a
		// no-op when no audio track was created.
		taskExecutor.execute(new Runnable() {
			@Override
			public void run() {
				if (audioTrack != null) {
					audioTrack.setEnabled(enable);
				}
			}
		});
	}

	public void setVideoEnabled(final boolean enable){
		taskExecutor.execute(new Runnable() {
			@Override
			public void run() {
				if (videoTrack != null) {
					videoTrack.setEnabled(enable);
				}
			}
		});
	}

	/**
	 * Mandatory settings: the standard echoCancellation and the other cancellers are off, while
	 * googEchoCancellation, automatic gain, the high-pass filter and noise suppression stay on.
	 */
	private void createAudioConstraints() {
		audioConstraints = new MediaConstraints();
		Logger.debug("AudioVideoClient", "Disabling audio processing");
		audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("echoCancellation","false"));
		audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation","true"));
		audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation2","false"));
		audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googDAEchoCancellation","false"));
		audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl","true"));
		audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter","true"));
		audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression","true"));
	}

	// Swap camera (front/rear)
	private void switchCamera() {
		// Needs at least two cameras and a live capturer.
		if (cameraCount < 2 || videoCapturer == null){
			Logger.error("AudioVideoClient", "Failed to switch camera. Video: "+ EngineContext.config.videoMuted +". Error : "+ ". Number of cameras: " + cameraCount);
			return;
		}
		Logger.debug("AudioVideoClient", "Switch camera");
		// Switch errors are ignored; on success the local preview is mirrored only for the front
		// camera.
		videoCapturer.switchCamera(new VideoCapturer.CameraSwitchHandler() {
			@Override
			public void onCameraSwitchError(String errorDescription) {
			}

			@Override
			public void onCameraSwitchDone(boolean isFrontCamera) {
				if(VideoViewManager.getInstance().getLocalRenderer() != null){
					if (isFrontCamera) {
						VideoViewManager.getInstance().getLocalRenderer().setMirror(true);
					}else {
						VideoViewManager.getInstance().getLocalRenderer().setMirror(false);
					}
				}
			}
		});
	}

	// Closing peerconnection resources
	abstract protected void closeAllConnections();

	/**
	 * The base version has no connections and returns null; the subclasses override it.
	 */
	public PeerConnectionWrapper getConnection(String peerId) {
		return null;
	}

	/**
	 * The streamInfo field keeps only the most recently added entry.
	 */
	public void addStreamInfo(String peerId, String streamName, long startTime, int hasVideo) {
		streamInfo = new StreamInfo(peerId, streamName, startTime, hasVideo);
		streamInfos.put(peerId, streamInfo);

	}

	public void removeConnection(String peerId) {
		streamInfos.remove(peerId);
	}

	public void markStreamStopped(String peerId) {
		if (streamInfos == null) {
			return;
		}
		if (streamInfos.containsKey(peerId)) {
			// Replaces the entry with one keeping the stream name but with startTime 2 and
			// hasVideo 0; unknown peers are ignored.
			StreamInfo tempStream = new StreamInfo(peerId, streamInfos.get(peerId).getStreamName(), 2, 0);
			streamInfos.put(peerId, tempStream);
		}

	}

	/**
	 * Restarts capture with the configured format after stopCapture; nothing happens when no
	 * camera was found.
	 */
	public void startCapture() {
		try {

			if (videoCapturer != null) {

				videoCapturer.startCapture(EngineContext.config.videoHeight, EngineContext.config.videoWidth, EngineContext.config.videoFps);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopCapture() {
		try {
			if (videoCapturer != null) {
				videoCapturer.stopCapture();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Teardown order: stop the capturer before disposing its forwarder, close connections before
	 * their sources, and dispose the factory last. Each step nulls its field, so a second call
	 * skips it. An exception stops all later steps.
	 */
	private void releaseResources() {
		try {
			Logger.debug("AudioVideoClient", "closing BlinkConnectionFactory");
			if (videoCapturer != null) {
				videoCapturer.stopCapture();
				videoCapturer = null;
				Logger.debug("AudioVideoClient", "stop videoCapture!");
			}

			if (frameSource != null) {
				frameSource.dispose();
				frameSource = null;
			}

			closeAllConnections();

			if (videoSource != null) {
				videoSource.dispose();
				videoSource = null;
				Logger.debug("AudioVideoClient", "close video source.");
			}

			if (audioSource != null) {
				audioSource.dispose();
				audioSource = null;
				Logger.debug("AudioVideoClient", "close audio source.");
			}

			if (connectionFactory != null) {
				connectionFactory.dispose();
				connectionFactory = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs teardown on the executor, so earlier queued tasks finish first.
	 */
	public void release() {
		taskExecutor.execute(new Runnable() {
			@Override
			public void run() {
				releaseResources();
			}
		});
	}

	public void switchCameraAsync() {
		taskExecutor.execute(new Runnable() {
			@Override
			public void run() {
				switchCamera();
			}
		});
	}

	public void setAudioMuted(boolean mute) {
		setAudioEnabled(!mute);
	}

	public void setVideoMuted(boolean mute) {
		setVideoEnabled(!mute);
	}

	public void setPeerAudioEnabled(final boolean mute) {
		// Setting mute status for remote streams
		taskExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The mute argument is passed to the connection unchanged; nothing happens without
				// both a connection and a local stream.
				PeerConnectionWrapper conn = getConnection("");
				if(conn != null && mediaStream != null){
					conn.setAudioEnabled(mute, mediaStream);
				}
			}
		});
	}

	// ----------------------------------------------------------------------------
	// interface for debug our
	//----------------------------------------------------------------------------
	public int getStat(String id) {
		// Returns 0 once the factory is disposed or was never created.
		if (connectionFactory != null) {
			return connectionFactory.getStat(id);
		}else {
			return 0;
		}
	}

	public int getTotalStat() {
		if (connectionFactory != null) {
			return connectionFactory.getTotalStat();
		}else {
			return 0;
		}
	}
}
