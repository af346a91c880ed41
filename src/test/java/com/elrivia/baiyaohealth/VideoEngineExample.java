/*
 * Runs two P2P audio/video clients in one process and carries the offer/answer exchange between
 * them by hand. Each Side listener prints and queues the session descriptions its client produces.
 * The test takes the offer from alice's queue into bob's connection, then bob's answer back into
 * alice's. A front-facing camera is registered first so both clients can build media streams. One
 * ICE candidate is added before both connections are removed and the clients released.
 */
package com.elrivia.baiyaohealth;

import android.hardware.Camera;

import com.blink.IceCandidate;
import com.blink.SessionDescription;
import com.taldato.bailingvideo.engine.client.ConnectionListener;
import com.taldato.bailingvideo.engine.client.P2PAudioVideoClient;
import com.taldato.bailingvideo.engine.client.PeerConnectionWrapper;
import com.taldato.bailingvideo.engine.common.util.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The README's video engine example: two P2P clients of com.taldato.bailingvideo on the Blink stand-in exchange an
 * offer and an answer (the signalling is this class), pass an ICE candidate and close, printing each step.
 * Not part of the default test run: {@code mvn -B test -Dtest=VideoEngineExample -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoEngineExample {

    static class Side implements ConnectionListener {
        final String name;
        /**
         * A blocking queue lets next() wait for a description that onSdpReady may deliver after
         * the call that triggered it has returned.
         */
        final BlockingQueue<SessionDescription> sdps = new LinkedBlockingQueue<>();

        Side(String name) {
            this.name = name;
        }

        @Override
        public void onSdpReady(String peerId, SessionDescription sdp) {
            System.out.println(name + " -> " + peerId + ": " + sdp.type + "\n" + sdp.description);
            sdps.add(sdp);
        }

        @Override
        public void onClosed(String peerId) {
            System.out.println(name + ": connection to " + peerId + " closed");
        }

        SessionDescription next() throws InterruptedException {
            // Waits up to five seconds. It returns null if nothing arrived, and that null is then
            // handed to setRemoteDescription.
            return sdps.poll(5, TimeUnit.SECONDS);
        }
    }

    @Test
    public void call() throws InterruptedException {
        Camera.CameraInfo front = new Camera.CameraInfo();   // the device's front camera
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera 0 with Robolectric's camera shadow as front-facing, so
        // createMediaStream finds a camera.
        ShadowCamera.addCameraInfo(0, front);
        Side alice = new Side("alice"), bob = new Side("bob");
        P2PAudioVideoClient aliceClient = new P2PAudioVideoClient(RuntimeEnvironment.getApplication(), new TaskExecutor(), alice);
        P2PAudioVideoClient bobClient = new P2PAudioVideoClient(RuntimeEnvironment.getApplication(), new TaskExecutor(), bob);
        aliceClient.createMediaStream("alice");
        bobClient.createMediaStream("bob");

        PeerConnectionWrapper toBob = aliceClient.getConnection("bob");
        PeerConnectionWrapper toAlice = bobClient.getConnection("alice");
        // The order is fixed: alice's offer must be queued before bob applies it and answers, and
        // bob's answer must be queued before alice applies it.
        toBob.createOffer(false, 1);
        toAlice.setRemoteDescription(alice.next());
        toAlice.createAnswer();
        toBob.setRemoteDescription(bob.next());
        IceCandidate candidate = new IceCandidate("audio", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9001 typ host");
        System.out.println("bob -> alice: ICE candidate " + candidate);
        toBob.addIceCandidate(candidate);

        aliceClient.removeConnection("bob");
        bobClient.removeConnection("alice");
        aliceClient.release();
        bobClient.release();
        // Brief wait so any work still queued on the executors, such as onClosed output, can run
        // before the test returns.
        Thread.sleep(200);
    }
}
