// Stand-in for the Blink WebRTC engine (not served; a plain in-memory engine on this device):
// a labelled set of audio and video tracks.
package com.blink;

import java.util.LinkedList;

public class MediaStream {
    public final LinkedList<AudioTrack> audioTracks = new LinkedList<>();
    public final LinkedList<VideoTrack> videoTracks = new LinkedList<>();
    private final String label;

    MediaStream(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }

    public boolean addAudioTrack(AudioTrack track) {
        return audioTracks.add(track);
    }

    public boolean addVideoTrack(VideoTrack track) {
        return videoTracks.add(track);
    }
}
