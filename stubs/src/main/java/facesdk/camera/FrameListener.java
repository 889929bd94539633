// Stand-in for the WeCamera library (not served here): hears each frame with its size.
package facesdk.camera;

import com.webank.mbank.wecamera.config.feature.Size;

public interface FrameListener {
    void onFrame(byte[] data, Size size);
}
