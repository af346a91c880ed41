/*
 * Immutable record of one remote stream; only the stream name has a getter.
 */
package com.taldato.bailingvideo.engine.common.util;

/** 一路远端流的信息 */
public class StreamInfo {
    private final String peerId;
    private final String streamName;
    private final long startTime;
    /** 1 表示带视频，0 表示只有音频 */
    private final int hasVideo;

    public StreamInfo(String peerId, String streamName, long startTime, int hasVideo) {
        this.peerId = peerId;
        this.streamName = streamName;
        this.startTime = startTime;
        // All fields are final and set only here.
        this.hasVideo = hasVideo;
    }

    public String getStreamName() {
        return streamName;
    }
}
