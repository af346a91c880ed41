// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// the peer connection. Offers/answers are SDP text built from the local streams; setting the
// local description gathers one loopback host candidate per media section for the observer;
// a remote description announces the remote streams it names (a=msid); once both descriptions
// and a remote candidate are in, ICE reports checking, then connected. Callbacks run on the
// factory's signalling thread. Blink's own additions, which WebRTC has no name for, are named by
// their use: hasStream, RTCConfiguration.externalEncryptFile and externalEncryptType.
package com.blink;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BlinkConnection {

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    /**
     * This stub reads only bundlePolicy: iceServers, the TCP, RTCP-mux and gathering policies and
     * keyType have no effect, whereas WebRTC applies them.
     */
    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.NEGOTIATE;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        /** 外部加密文件 */
        public String externalEncryptFile;
        public ExternalEncryptType externalEncryptType = ExternalEncryptType.ExternalEncryptNone;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    /** Blink 的外部加密方式 */
    public enum ExternalEncryptType { ExternalEncryptNone, ExternalEncryptFileXor }

    public enum KeyType { RSA, ECDSA }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public interface Observer {
        void onRenegotiationNeeded();

        void addRemoteStream(MediaStream stream);

        void removeRemoteStream(MediaStream stream);

        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionNew();

        void onIceConnectionChecking();

        void onIceConnectionConnected();

        void onIceConnectionCompleted();

        void onIceConnectionDisconnected();

        void onIceConnectionFailed();

        void onIceConnectionClosed();

        void onIceGatheringNone();

        void onIceGatheringGathering();

        void onIceGatheringComplete();

        void onDataOpen(int streamId, String peerId, String label);

        void onDataMessage(ByteBuffer buffer);

        void onDataClosed(int streamId, String peerId, String label);

        void removeDataStream(int streamId, String peerId);
    }

    private final BlinkConnectionFactory factory;
    private final RTCConfiguration config;
    private final boolean encrypted;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final long sessionId = System.nanoTime() & Long.MAX_VALUE;
    private int sdpVersion;
    private String iceUfrag;
    private String gatheredUfrag;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean connected;
    private boolean closed;

    BlinkConnection(BlinkConnectionFactory factory, RTCConfiguration config, MediaConstraints constraints, Observer observer) {
        this.factory = factory;
        this.config = config;
        this.encrypted = factory.encryptionEnabled() && !"false".equals(constraints.get("DtlsSrtpKeyAgreement"));
        this.observer = observer;
        factory.signal(observer::onIceConnectionNew);
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (closed || localStreams.contains(stream)) return false;
        localStreams.add(stream);
        factory.signal(observer::onRenegotiationNeeded);
        return true;
    }

    public synchronized void removeStream(MediaStream stream) {
        if (localStreams.remove(stream) && !closed) factory.signal(observer::onRenegotiationNeeded);
    }

    /** 是否已加入这条本地流 */
    public synchronized boolean hasStream(MediaStream stream) {
        return localStreams.contains(stream);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        create(SessionDescription.Type.OFFER, sdpObserver, constraints);
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        create(SessionDescription.Type.ANSWER, sdpObserver, constraints);
    }

    private void create(final SessionDescription.Type type, final SdpObserver sdpObserver, final MediaConstraints constraints) {
        factory.signal(() -> {
            String sdp;
            synchronized (this) {
                if (closed) {
                    sdp = null;
                } else if (type == SessionDescription.Type.ANSWER && (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER)) {
                    sdpObserver.onCreateFailure("CreateAnswer failed: no remote offer");
                    return;
                } else {
                    if (iceUfrag == null || "true".equals(constraints.get("IceRestart"))) {
                        // The ufrag is 8 characters of a random UUID, and buildSdp writes it three
                        // times as the password (24 characters); WebRTC draws the password
                        // separately at random.
                        iceUfrag = UUID.randomUUID().toString().substring(0, 8);
                    }
                    sdp = buildSdp(type, constraints);
                }
            }
            if (sdp == null) sdpObserver.onCreateFailure("connection closed");
            else sdpObserver.onCreateSuccess(new SessionDescription(type, sdp));
        });
    }

    public void setLocalDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        factory.signal(() -> {
            synchronized (this) {
                if (closed) {
                    sdpObserver.onSetFailure("connection closed");
                    return;
                }
                localDescription = sdp;
                sdpObserver.onSetSuccess();
                if (!iceUfrag.equals(gatheredUfrag)) gatherCandidates(sdp.description);
                maybeConnect();
            }
        });
    }

    public void setRemoteDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        factory.signal(() -> {
            synchronized (this) {
                if (closed || !sdp.description.contains("m=")) {
                    sdpObserver.onSetFailure(closed ? "connection closed" : "SetRemoteDescription failed: no media section");
                    return;
                }
                remoteDescription = sdp;
                sdpObserver.onSetSuccess();
                updateRemoteStreams(sdp.description);
                maybeConnect();
            }
        });
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /** 远端描述还没设置时不接收 */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null) return false;
        remoteCandidates.add(candidate);
        factory.signal(() -> {
            synchronized (this) {
                maybeConnect();
            }
        });
        return true;
    }

    /** 报告经 observer 异步返回；连接已关闭时返回 false */
    public synchronized boolean getStats(final StatsObserver statsObserver, MediaStreamTrack track) {
        if (closed) return false;
        final Map<String, String> report = new LinkedHashMap<>();
        report.put("iceConnectionState", connected ? "connected" : "checking");
        report.put("localStreams", String.valueOf(localStreams.size()));
        report.put("remoteStreams", String.valueOf(remoteStreams.size()));
        report.put("remoteCandidates", String.valueOf(remoteCandidates.size()));
        if (track != null) report.put(track.id(), track.enabled() ? "enabled" : "disabled");
        factory.signal(() -> statsObserver.onComplete(report));
        return true;
    }

    public void close() {
        synchronized (this) {
            if (closed) return;
            closed = true;
            localStreams.clear();
        }
        factory.signal(observer::onIceConnectionClosed);
        Logging.d("BlinkConnection", "closed " + sessionId);
    }

    private String buildSdp(SessionDescription.Type type, MediaConstraints constraints) {
        StringBuilder sb = new StringBuilder("v=0\r\n")
                .append("o=- ").append(sessionId).append(' ').append(++sdpVersion).append(" IN IP4 127.0.0.1\r\n")
                .append("s=-\r\nt=0 0\r\n");
        List<String> kinds = new ArrayList<>();
        for (String kind : new String[]{"audio", "video"}) {
            String receive = constraints.get(kind.equals("audio") ? "OfferToReceiveAudio" : "OfferToReceiveVideo");
            if (hasLocal(kind) || !"false".equals(receive)) kinds.add(kind);
        }
        if (config.bundlePolicy != BundlePolicy.MAXCOMPAT) sb.append("a=group:BUNDLE ").append(TextUtils.join(" ", kinds)).append("\r\n");
        for (String kind : kinds) {
            boolean audio = kind.equals("audio");
            sb.append("m=").append(kind).append(" 9 ")
                    .append(encrypted ? "UDP/TLS/RTP/SAVPF " : "RTP/AVPF ").append(audio ? "111" : "96 98 100").append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                    .append("a=ice-pwd:").append(iceUfrag).append(iceUfrag).append(iceUfrag).append("\r\n");
            // No a=fingerprint line is written, unlike WebRTC, whose DTLS descriptions always
            // carry one.
            if (encrypted) {
                sb.append("a=setup:").append(type == SessionDescription.Type.OFFER ? "actpass" : "active").append("\r\n");
            }
            sb.append("a=mid:").append(kind).append("\r\n")
                    .append(hasLocal(kind) ? "a=sendrecv\r\n" : "a=recvonly\r\n")
                    .append("a=rtcp-mux\r\n");
            if (audio) {
                sb.append("a=rtpmap:111 OPUS/48000/2\r\na=fmtp:111 minptime=10;useinbandfec=1\r\n");
            } else {
                sb.append("a=rtpmap:96 VP8/90000\r\na=rtpmap:98 VP9/90000\r\na=rtpmap:100 H264/90000\r\n");
            }
            for (MediaStream stream : localStreams) {
                for (MediaStreamTrack t : audio ? stream.audioTracks : stream.videoTracks) {
                    sb.append("a=msid:").append(stream.label()).append(' ').append(t.id()).append("\r\n");
                }
            }
        }
        return sb.toString();
    }

    private boolean hasLocal(String kind) {
        for (MediaStream stream : localStreams) {
            if (!(kind.equals("audio") ? stream.audioTracks : stream.videoTracks).isEmpty()) return true;
        }
        return false;
    }

    private void gatherCandidates(String sdp) {
        gatheredUfrag = iceUfrag;
        observer.onIceGatheringGathering();
        int index = 0;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("a=mid:")) {
                observer.onIceCandidate(new IceCandidate(line.substring(6), index,
                        "candidate:1 1 udp 2122260223 127.0.0.1 " + (9000 + index) + " typ host"));
                index++;
            }
        }
        observer.onIceGatheringComplete();
    }

    private void updateRemoteStreams(String sdp) {
        Map<String, MediaStream> named = new LinkedHashMap<>();
        boolean audio = false;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) audio = line.startsWith("m=audio");
            if (!line.startsWith("a=msid:")) continue;
            String[] parts = line.substring(7).split(" ");
            MediaStream stream = remoteStreams.containsKey(parts[0]) ? remoteStreams.get(parts[0]) : named.get(parts[0]);
            if (stream == null) stream = new MediaStream(parts[0]);
            named.put(parts[0], stream);
            String id = parts.length > 1 ? parts[1] : parts[0];
            if (!remoteStreams.containsKey(parts[0])) {
                if (audio) stream.addAudioTrack(new AudioTrack(id));
                else stream.addVideoTrack(new VideoTrack(id));
            }
        }
        for (MediaStream old : new ArrayList<>(remoteStreams.values())) {
            if (!named.containsKey(old.label())) {
                remoteStreams.remove(old.label());
                observer.removeRemoteStream(old);
            }
        }
        for (MediaStream stream : named.values()) {
            if (remoteStreams.put(stream.label(), stream) == null) observer.addRemoteStream(stream);
        }
    }

    /**
     * No connectivity check is made here, whereas WebRTC reports connected only after a candidate
     * pair passes its checks.
     */
    private void maybeConnect() {
        if (connected || closed || localDescription == null || remoteDescription == null || remoteCandidates.isEmpty()) return;
        connected = true;
        observer.onIceConnectionChecking();
        observer.onIceConnectionConnected();
    }
}
