/*
 * Manages one media connection to a single peer id: it builds the connection from global engine
 * settings, attaches the local stream, and runs the offer/answer exchange. createOffer or
 * createAnswer asks the connection for an SDP, and createSdpObserver.onCreateSuccess rewrites it
 * through preferCodec, sets it as the local description and passes it to the listener.
 * setRemoteDescription rewrites the incoming SDP the same way and applies it through
 * setSdpObserver. setSdpObserver's onSetSuccess then flushes the remote ICE candidates queued by
 * addIceCandidate. sdpState stays SENDING from a local offer until the remote answer arrives, and
 * it decides which SDPs are resent or dropped.
 */
package com.taldato.bailingvideo.engine.client;

import android.text.TextUtils;

import com.taldato.bailingvideo.common.UserMode;
import com.taldato.bailingvideo.engine.context.EngineContext;
import com.taldato.bailingvideo.engine.core.report.stats.ConnectionStats;
import com.taldato.bailingvideo.engine.core.util.Logger;
import com.taldato.bailingvideo.engine.core.util.MathUtils;
import com.taldato.bailingvideo.engine.core.util.TaskExecutor;
import com.blink.AudioTrack;
import com.blink.BlinkConnection;
import com.blink.BlinkConnectionFactory;
import com.blink.IceCandidate;
import com.blink.Logging;
import com.blink.MediaConstraints;
import com.blink.MediaStream;
import com.blink.SessionDescription;
import com.blink.StatsObserver;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeerConnectionWrapper {
	/**
	 * Remote candidates wait here while the list is non-null; once onSetSuccess flushes it and
	 * sets it to null, addIceCandidate passes candidates straight to the connection.
	 */
	private LinkedList<IceCandidate> pendingCandidates;
	public String peerId;
	private TaskExecutor executor;
	private BlinkConnectionFactory connectionFactory;
	BlinkConnection connection;	
	private ConnectionListener listener;
	private final ConnectionObserver connectionObserver = new ConnectionObserver();
	private final SdpObserver createSdpObserver = new SdpObserver(true);
	private final SdpObserver setSdpObserver = new SdpObserver(false);
	private MediaStream localStream;
	private MediaStream secondaryStream;
 	/**
 	 * Set by createOffer and cleared by createAnswer; onCreateSuccess reads it to decide whether
 	 * the new SDP puts sdpState into SENDING.
 	 */
 	private boolean offering;
	private boolean released;
	/**
	 * Guard so that a closeConnection call made while another is still running returns at once; it
	 * is reset at the end so a later close runs again.
	 */
	private boolean closing = false;
	/**
	 * Passed to createOffer by setUserMode; a value of 2 makes createOffer add the secondary
	 * stream.
	 */
	public long timestamp;
	/**
	 * Last SDP given to setLocalDescription, resent by createOffer while an offer is still waiting
	 * for its answer.
	 */
	SessionDescription localDescription;

	/**
	 * Static, so one map is shared by every wrapper.
	 */
	public static HashMap<String, String> attributes = new HashMap<String, String>();

	/**
	 * Calling this again is harmless; nulling the field is how onSetSuccess tells that no retry is
	 * pending.
	 */
	private void cancelRetryTimer() {
		if (retryTimer == null)
			return;
		retryTimer.cancel();
		retryTimer = null;
	}
 
	
	/**
	 * The secondary stream is kept only when MathUtils.secondaryStreamEnabled is set; otherwise
	 * the field stays null. The connection is built right away, so the factory and local stream
	 * must be ready before construction.
	 */
	PeerConnectionWrapper(final String peerId, ConnectionListener connectionListener, TaskExecutor taskExecutor, BlinkConnectionFactory factory,
			MediaStream localVideoStream, MediaStream mediaStream) {
		this.peerId = peerId;
		this.listener = connectionListener;
		this.executor = taskExecutor;
		this.connectionFactory = factory;
		this.localStream = localVideoStream;
		if (MathUtils.secondaryStreamEnabled) {
			this.secondaryStream = mediaStream;
		}
		createConnection();
	}

	// 初始化配置
    private void createConnection(){
 		// With no factory, or after release, connection and pendingCandidates stay null, and each
 		// public method then returns early through its own null check.
 		if(connectionFactory==null||released){
 			Logger.error("BlinkConnectionClient", "BlinkConnectionFactory is not created");
 			return;
 		}
 		Logger.info("BlinkConnectionClient", "Create blink connection.");
  		pendingCandidates = new LinkedList<IceCandidate>();
  		MediaConstraints constraints = new MediaConstraints();
      	// Optional constraint holding the string form of the DTLS-SRTP setting.
      	constraints.optional.add(new MediaConstraints.KeyValuePair(
      			"DtlsSrtpKeyAgreement", String.valueOf(EngineContext.Settings.dtlsSrtpKeyAgreement)));
      	Logger.info("BlinkConnectionClient","DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT= "+String.valueOf(EngineContext.Settings.dtlsSrtpKeyAgreement));
        List<BlinkConnection.IceServer> iceServers = new ArrayList<BlinkConnection.IceServer>();
        // A TURN relay is configured only when turnEnabled is exactly the string "0"; otherwise,
        // including when it is null, the ICE server list is empty.
        if("0".equals(EngineContext.Settings.turnEnabled)){
        	iceServers.add(new BlinkConnection.IceServer("turn:relay.example:3478?transport=udp", "<turn-username>", "<turn-password>"));	
        }
        
     	 
     	BlinkConnection.RTCConfiguration configuration = new BlinkConnection.RTCConfiguration(iceServers);
     	// Allow TCP candidates, bundle all media on one transport, require RTCP multiplexing, keep
     	// gathering candidates after the first round, and use ECDSA certificates.
     	configuration.tcpCandidatePolicy = BlinkConnection.TcpCandidatePolicy.ENABLED;
     	configuration.bundlePolicy = BlinkConnection.BundlePolicy.MAXBUNDLE;
     	configuration.rtcpMuxPolicy = BlinkConnection.RtcpMuxPolicy.REQUIRE;
     	configuration.continualGatheringPolicy = BlinkConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
     	configuration.keyType = BlinkConnection.KeyType.ECDSA;
     	// A non-empty file path (TextUtils treats null as empty) turns on XOR encryption with that
     	// file; otherwise external encryption is off.
     	if (!TextUtils.isEmpty(EngineContext.Settings.externalEncryptFile)) {
			Logger.info("BlinkConnectionClient","使用外部加密文件进行加密！");
     		configuration.externalEncryptFile = EngineContext.Settings.externalEncryptFile;
     		configuration.externalEncryptType = BlinkConnection.ExternalEncryptType.ExternalEncryptFileXor;
     	}
     	else {
     		configuration.externalEncryptType = BlinkConnection.ExternalEncryptType.ExternalEncryptNone;
     	}
      	connection = connectionFactory.createPeerConnection(configuration, constraints,connectionObserver);
     	offering = false;
     	// The option is set on the shared factory after this connection is created, not on the
     	// connection itself.
     	if(EngineContext.Settings.factoryOption){
     		connectionFactory.setFactoryOption(true);
     	}
     	else {
     		connectionFactory.setFactoryOption(false);
     	}
     	
       	Logging.enableTracing("logcat:",EnumSet.of(Logging.TraceLevel.TRACE_DEFAULT));

  		Logger.info("BlinkConnectionClient", "blink connection created."+connection);
        
  		// In observer mode no local stream is added when the connection is built; setUserMode can
  		// add it later.
  		if (EngineContext.Settings.userMode == UserMode.Blink_User_Observer) {
  			Logger.debug("BlinkConnectionClient", "处于观察者模式，不传递本地视频流");
  		}
  		else {
  			connection.addStream(localStream);
  		}
  		
    }
    
	/**
	 * The only synchronized entry point; the other methods reach the connection without locking.
	 */
	public synchronized void close() {
		closeConnection();
	}
		
	/**
	 * Timers are stopped and the streams removed before the connection is closed. The field is
	 * then nulled so that every other method's null check makes it a no-op.
	 */
	private void closeConnection() {
		if (closing)
			return;
		closing = true;
		cancelRetryTimer();
		if (connection != null) {
			 if (statsTimer != null) {
                 statsTimer.cancel();
              }
			  Logger.info("BlinkConnectionClient", "trying to close blink connetion: " + connection.getClass().toString());
			  if (localStream != null) {
				  connection.removeStream(localStream);
			  }
			  if (MathUtils.secondaryStreamEnabled) {
				  if (secondaryStream != null) {
					  connection.removeStream(secondaryStream);
				  }
			  }
			  connection.close();
			  connection = null;
			  Logger.info("BlinkConnectionClient", "blink connection closed.");
		}
		// Runs even when the connection was never created or was already closed, so the listener
		// always hears about the close.
		this.listener.onClosed(this.peerId);
		closing = false;
	}

	private MediaConstraints offerConstraints;
	
	/**
	 * Every offer or answer asks to receive both audio and video. IceRestart is always stated
	 * explicitly as "true" or "false", and the shared field is replaced on each call.
	 */
	private MediaConstraints buildConstraints(boolean icerestart) {
		offerConstraints = new MediaConstraints();
		offerConstraints.mandatory.add(
				new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
		offerConstraints.mandatory.add(
				new  MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
		if(icerestart){
			offerConstraints.mandatory.add(
					new  MediaConstraints.KeyValuePair("IceRestart", "true"));
		}else{
			offerConstraints.mandatory.add(
					new  MediaConstraints.KeyValuePair("IceRestart", "false"));
		}
		return offerConstraints;
	}
    
	/**
	 * Changes the global userMode, which later connection setup reads. If the requested mode is
	 * already set, nothing happens; otherwise the local stream is added or removed and an
	 * ICE-restart offer is sent.
	 */
	public void setUserMode(boolean observer,MediaStream localVideoStream) {	
		if (connection == null || released)
			return;
		if (observer) {
			if (EngineContext.Settings.userMode == UserMode.Blink_User_Observer) {
				return;
			}
			else {
				EngineContext.Settings.userMode = UserMode.Blink_User_Observer;
				connection.removeStream(localVideoStream);
			}

		}
		else {
			if (EngineContext.Settings.userMode == UserMode.Blink_User_Normal) {
				return;
			}
			else {
				EngineContext.Settings.userMode = UserMode.Blink_User_Normal;
				connection.addStream(localVideoStream);
			}		}
		createOffer(true, this.timestamp);
	}
	
	/**
	 * Turns the audio tracks of the given stream on or off, as sent on this connection.
	 */
	public void setAudioEnabled(boolean enabled, MediaStream stream) {
		if (connection == null || released)
			return;
		// stream must be non-null, since its audioTracks are iterated without a check.
		for (AudioTrack track : stream.audioTracks) {
			track.setEnabled(enabled);
		}
	}

	/**
	 * Refuses to start a second offer while one awaits its answer, and hands the stored local SDP
	 * to the listener again instead. localDescription is set before sdpState becomes SENDING, so
	 * it is non-null here.
	 */
	public void createOffer(boolean icerestart,final long timestamp){
		 if (connection == null || released)
			  return;
 		
 		if (sdpState == SdpState.SENDING) {
 			Logger.error("BlinkConnectionClient", "已经创建过Offer，本次不创建，再次发送！");
 			listener.onSdpReady(this.peerId, this.localDescription);
 			return;
 		}
 		Logger.info("BlinkConnectionClient", " Create OFFER");

 		// timestamp为2时，添加副视频流
 		if (MathUtils.secondaryStreamEnabled && timestamp == 2) {
 			if (EngineContext.Settings.userMode != UserMode.Blink_User_Observer) {
 				// The secondary stream is added only when connection.hasStream reports false for it, so
 				// repeated offers do not add it twice.
 				if (!connection.hasStream(secondaryStream)) {
 					connection.addStream(secondaryStream);
 				}
			}
 		}

        // Marks the coming SDP as an offer so onCreateSuccess moves sdpState to SENDING.
        offering = true;
	    connection.createOffer(createSdpObserver, buildConstraints(icerestart));

	}
	
	/**
	 * Leaves sdpState unchanged, because offering is false when the answer SDP comes back.
	 */
	public void createAnswer(){
		
		if (connection == null || released)
			  return;
		Logger.info("BlinkConnectionClient", " create ANSWER");
	     offering = false;
		 connection.createAnswer(createSdpObserver, buildConstraints(false));
 
	}
  
	/**
	 * SENDING means a local offer was created and no remote answer has been applied yet; DONE
	 * covers every other state, including the start.
	 */
	enum SdpState {
		SENDING, DONE
	};
 
	private SdpState sdpState = SdpState.DONE;

	private Timer statsTimer;

	/**
	 * Both the queueing here and the flush in onSetSuccess go through the same executor, so the
	 * pending list is only touched from executor tasks.
	 */
	public void addIceCandidate(final IceCandidate candidate) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (connection == null || released)
					  return;
				if (pendingCandidates != null) {
					pendingCandidates.add(candidate);
				} else {
					connection.addIceCandidate(candidate);
				}
			}
		});
	}
	
	/**
	 * An ANSWER is dropped when no offer is outstanding (DONE), and an OFFER is dropped while our
	 * own offer waits (SENDING). For example, after createOffer and onCreateSuccess the state is
	 * SENDING; the first ANSWER is applied and sets DONE; a second ANSWER is then ignored.
	 */
	public void setRemoteDescription(final SessionDescription sdp) {
 		if (connection == null || released) {
 			Logger.error("BlinkConnectionClient", "blinkConnection == null，放弃本次设置");
 			return;
 		}
 		if(sdpState == SdpState.DONE&&sdp.type==SessionDescription.Type.ANSWER){
 			Logger.error("BlinkConnectionClient", "已经设置过一次SDP，放弃本次设置");
 		    return;
 		}
 		else if (sdpState == SdpState.SENDING && sdp.type==SessionDescription.Type.OFFER) {
 			Logger.error("BlinkConnectionClient", "有未发送的OFFER SDP，放弃本次设置");
		    return;
		} 		
		boolean isNewconnection=false;
		// Only the first remote SDP on this connection counts as new, and only then does
		// preferCodec add a start bitrate.
		if( connection.getRemoteDescription() == null){
			isNewconnection=true;
		}
		
     	final String preferredVideoCodec = EngineContext.Settings.preferredCodec;
    	// Only the video codec is preferred on remote SDPs; the audio pass is applied to local
    	// SDPs only.
    	String sdpDescription = preferCodec(sdp.description,preferredVideoCodec, false,isNewconnection);
    	Logger.info("BlinkConnectionClient", "Set remote SDP:"+sdp.type +"\n"+sdpDescription.toString());

		SessionDescription sdpremote = new SessionDescription(sdp.type, sdpDescription);
		
		connection.setRemoteDescription(setSdpObserver, sdpremote);
		// Set as soon as the call is issued, without waiting for setSdpObserver to report success
		// or failure.
		sdpState = SdpState.DONE;
		
	}
 
    /**
     * Rewrites the lines of an SDP for one media kind. It fixes any a=fmtp:111 line, adds b=AS
     * after the matching a=mid line and drops lines containing extmap:5. It appends min and
     * optional start bitrates to the rtpmap of the wanted codec and moves that codec's payload
     * type to the front of the m= line. The result always uses CRLF line endings with blank lines
     * removed.
     */
    private String preferCodec(String sdpDescription, String codec, boolean isAudio, boolean isnew) {
        String[] lines = sdpDescription.split("\r\n");
        
        // A single piece after splitting on CRLF is taken to mean LF-only line endings, so the
        // text is rebuilt with CRLF before splitting again.
        if (lines.length == 1) {
            String[] tempLines = sdpDescription.split("\n");
            if (tempLines.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (String line : tempLines) {
                    builder.append(line).append("\r\n");
                }
                sdpDescription = builder.toString();
                lines = sdpDescription.split("\r\n");
            }
        }
        
        int mLineIndex = -1;
        String codecRtpMap = null;
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>] 109 VP8/90000 125 H264/90000

        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        Pattern codecPattern = Pattern.compile(regex);
        String mediaDescription = "m=video ";
        if (isAudio) {
            mediaDescription = "m=audio ";
        }
        
        String audiomax = isAudio ? "a=mid:audio" : "a=mid:video";

        int maxbitrate = EngineContext.Settings.maxBitrate;
        int minbitrate = EngineContext.Settings.minBitrate;
        // Audio ignores the settings and uses fixed values: b=AS:48 and a minimum bitrate of 24.
        if (isAudio) {
        	maxbitrate = 2 * 24;
        	minbitrate = 24;
        }
        // Template filled once the codec's rtpmap line is found: first the payload type and
        // minimum bitrate, then the start bitrate is appended for new connections.
        String fmtp = "\r\na=fmtp:%s x-google-min-bitrate=%d;";

        String bitratestr = "x-google-start-bitrate=%d";
        
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith(mediaDescription)) {
                mLineIndex = i;
            } else { 
                // This runs in both the audio and video passes, so the fixed fmtp text may be
                // written twice with the same result.
                if (lines[i].startsWith("a=fmtp:111")) {
                    lines[i] = "a=fmtp:111 minptime=10;useinbandfec=0;stereo=0;";
                }
                if (lines[i].startsWith(audiomax)) {
                    // The embedded CRLF splits into a separate b= line when the SDP is rebuilt;
                    // with maxBitrate 1000, "a=mid:video" becomes "a=mid:video" followed by
                    // "b=AS:1000".
                    lines[i] += String.format("\r\nb=AS:%d", maxbitrate);
                }
                if (lines[i].startsWith("a=candidate")) {
                    Logger.info("BlinkConnectionClient", lines[i]);
                }
                if (lines[i].contains("extmap:5")) {
                    // Blanked rather than removed; the rebuild skips empty lines.
                    lines[i] = "";
                }
                Matcher codecMatcher = codecPattern.matcher(lines[i]);
                // Worked example with min 300, max 1500 and a new connection: "a=rtpmap:96
                // VP8/90000" gains "\r\na=fmtp:96
                // x-google-min-bitrate=300;x-google-start-bitrate=900", since (1500+300)/2 is 900
                // by integer division. Without the start bitrate the line ends at "=300;".
                if (codecMatcher.matches()) {
                    codecRtpMap = codecMatcher.group(1);
                    
                    fmtp = String.format(fmtp, codecRtpMap, minbitrate);
                    
                    StringBuffer fmtpBuffer = new StringBuffer(fmtp);                    
                    if (isnew) {
                    	bitratestr = String.format(bitratestr, (maxbitrate + minbitrate)/2);
                    	fmtpBuffer.append(bitratestr);
                    }
                    lines[i] = lines[i] + fmtpBuffer.toString();
                }
            }
        }

        // If the m= line or the codec is missing, the SDP is rebuilt here so the earlier line
        // edits are still returned.
        if (mLineIndex == -1 || codecRtpMap == null) {
            StringBuilder newSdpBuilder = new StringBuilder();
            for (String line : lines) {
                if (!TextUtils.isEmpty(line)) {
                    newSdpBuilder.append(line).append("\r\n");
                }
            }
            sdpDescription = newSdpBuilder.toString();
        }
        
        if (mLineIndex == -1) {
            Logger.warn("BlinkConnectionClient", "No " + mediaDescription
                    + " line, so can't prefer " + codec);
        	return sdpDescription;
        }
        // 如果sdp不能找到指定的编码类型，返回
        if (codecRtpMap == null) {
            Logger.warn("BlinkConnectionClient", "No rtpmap for "
                    + codec);
        	return sdpDescription;
        }
        
        Logger.info("BlinkConnectionClient", "Found " + codec
                + " rtpmap " + codecRtpMap + ", prefer at "
                + lines[mLineIndex]);
        // The first three tokens (media, port, protocol) are kept, then the chosen payload type is
        // put first and its later copy is skipped. For example, "m=video 9 UDP/TLS/RTP/SAVPF 100
        // 96 97" with 96 becomes "m=video 9 UDP/TLS/RTP/SAVPF 96 100 97". A line with three or
        // fewer tokens is only logged.
        String[] origLineParts = lines[mLineIndex].split(" ");
        if (origLineParts.length > 3) {
            StringBuilder newMLine = new StringBuilder();
            int origPartIndex = 0;
            newMLine.append(origLineParts[origPartIndex++]).append(" ");
            newMLine.append(origLineParts[origPartIndex++]).append(" ");
            newMLine.append(origLineParts[origPartIndex++]).append(" ");
            newMLine.append(codecRtpMap);
            for (; origPartIndex < origLineParts.length; origPartIndex++) {
            	if (!origLineParts[origPartIndex].equals(codecRtpMap)) {
            		newMLine.append(" ").append(origLineParts[origPartIndex]);		
				}
            }
            lines[mLineIndex] = newMLine.toString();
            Logger.info("BlinkConnectionClient", "Change media description: "
                    + lines[mLineIndex]);
        } else {
            Logger.error("BlinkConnectionClient",
                    "Wrong SDP media description format: "
                            + lines[mLineIndex]);
        }
        
        StringBuilder newSdpBuilder = new StringBuilder();
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                newSdpBuilder.append(line).append("\r\n");
            }
        }
        sdpDescription = newSdpBuilder.toString();
        return sdpDescription;
    }

	/**
	 * Two instances exist: with create true it receives the results of createOffer/createAnswer,
	 * and with create false it receives the results of both setLocalDescription and
	 * setRemoteDescription.
	 */
	private class SdpObserver implements com.blink.SdpObserver {

		private boolean create = false;

		public SdpObserver(boolean create) {
			this.create = create;
		}

		@Override
		public void onCreateSuccess(final SessionDescription origSdp) {
  		 	// Only logged; the new SDP is still applied and sent.
  		 	if(sdpState == SdpState.SENDING){
  		 		Logger.error("BlinkConnectionClient",  "有SDP正在发送！");
 			} 

			final String preferredVideoCodec = EngineContext.Settings.preferredCodec;
        	final String preferredAudioCodec = "OPUS";

			String sdpDescription = origSdp.description;
   	        // Local SDPs always get both passes with isnew true, so they always carry a start
   	        // bitrate for the preferred video codec.
   	        sdpDescription = preferCodec(sdpDescription, preferredAudioCodec, true, true);
			sdpDescription = preferCodec(sdpDescription, preferredVideoCodec, false, true);
			Logger.info(  "BlinkConnectionClient", "Set local SDP:\n" + sdpDescription);			

			SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
			// Read once into a local variable so that a close running meanwhile, which nulls the
			// field, cannot cause a null dereference; once closed, the SDP is dropped.
			BlinkConnection current = connection;
			if (current == null) {
				return;
			}
			current.setLocalDescription(setSdpObserver, sdp);
			localDescription = sdp;
			// 本地 OFFER 等待对方 ANSWER；SDP 交给上层发给对方
			if (offering) {
				sdpState = SdpState.SENDING;
			}
			// Both offers and answers go to the listener for signalling.
			listener.onSdpReady(peerId, sdp);
		}

		@Override
		public void timeout() {
			
		}
		
		@Override
		public void onCreateFailure(String error) {
		}

        @Override
	    public void onSetSuccess() { 
 	    	// A successful set cancels any pending retry and resets the retry count.
 	    	if (retryTimer != null) {
	    		cancelRetryTimer();
 	    		retryCount = 0;
	    	}
	    	// 远端描述设置好后，把排队的远端候选交给连接
	    	if (!create && connection != null && connection.getRemoteDescription() != null) {
	    		executor.execute(new Runnable() {
	    			@Override
	    			public void run() {
	    				if (connection == null || pendingCandidates == null) return;
	    				for (IceCandidate candidate : pendingCandidates) connection.addIceCandidate(candidate);
	    				pendingCandidates = null;
	    			}
	    		});
	    	}
	    }
 
		@Override
		public void onSetFailure(String error) {
		}  
	}

	/**
	 * Of the connection callbacks, only removeDataStream and onIceConnectionFailed have bodies;
	 * local ICE candidates and remote streams are not passed on from here.
	 */
	private class ConnectionObserver implements BlinkConnection.Observer{
		 
		@Override
		public void onRenegotiationNeeded() {
		}

		@Override
		public void addRemoteStream(MediaStream stream) {
		}

		@Override
		public void removeRemoteStream(MediaStream stream) {
		}

		@Override
		public void onIceCandidate(final IceCandidate candidate) {
		}

		@Override
		public void onIceConnectionDisconnected() {
 		}

		@Override
		public void onIceConnectionChecking() {
		}

		@Override
		public void onIceConnectionConnected() {
  		}

		@Override
		public void onDataOpen(int streamId, String peerId, String label) { 
		}

		@Override
		public void onDataMessage(ByteBuffer buffer) { 
		}

		@Override
		public void onDataClosed(int streamId, String peerId, String label) { 
		}

		@Override
		public void removeDataStream(int streamId, String peerId) {
 			
 			// Stops periodic stats collection when the data stream is removed.
 			if (statsTimer != null) {
 				statsTimer.cancel();
 			}
 		}
        
        @Override
  		public void onIceConnectionFailed() {
  			 Logger.info("BlinkConnectionClient", "ICE ConnectionState  is FAILED.");
  		}
        
		@Override
		public void onIceConnectionNew() {
		}

		@Override
		public void onIceConnectionCompleted() {
		}

		@Override
		public void onIceConnectionClosed() {
		}

		@Override
		public void onIceGatheringNone() {
		}

		@Override
		public void onIceGatheringGathering() {
		}

		@Override
		public void onIceGatheringComplete() {
		} 

	};

	ConnectionStats stats = new ConnectionStats();
	/**
	 * Empty observer that StatsTask passes to getStats.
	 */
	StatsObserver statsObserver = new StatsObserver() {};

	private int retryCount = 0;
	private Timer retryTimer = null;

}
