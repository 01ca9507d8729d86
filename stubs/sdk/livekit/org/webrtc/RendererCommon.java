// Stand-in for part of LiveKit's WebRTC build (io.github.webrtc-sdk:android-prefixed, package
// livekit.org.webrtc), which no registry here serves. Only the types the app and the LiveKit
// classes it calls need: the renderer's scaling type and its events interface.
package livekit.org.webrtc;

public class RendererCommon {

    /** How a video frame is fitted into its view. */
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    /** Callbacks of a renderer about the frames it draws. */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    /** Draws frames on a GL surface. */
    public interface GlDrawer {
        void release();
    }
}
