// Stand-in for the WeCamera library (not served here): hears each preview frame.
package preview;

import com.webank.mbank.wecamera.config.feature.Size;

public interface PreviewFrameListener {
    void onPreviewFrame(byte[] data, Size size);
}
