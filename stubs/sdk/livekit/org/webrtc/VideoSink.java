// Stand-in for part of LiveKit's WebRTC build (io.github.webrtc-sdk:android-prefixed, package
// livekit.org.webrtc), which no registry here serves: the receiver of video frames.
package livekit.org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
