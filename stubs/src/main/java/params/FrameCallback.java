// Stand-in for the WeCamera library (not served here): hears each frame's bytes.
package params;

public interface FrameCallback {
    void onFrame(byte[] data);
}
