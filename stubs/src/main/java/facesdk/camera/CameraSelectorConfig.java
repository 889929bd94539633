// Stand-in for the WeCamera library (not served here): how to choose a camera's features, and who hears its frames.
package facesdk.camera;

import com.webank.mbank.wecamera.config.feature.CameraInfo;
import com.webank.mbank.wecamera.config.feature.Size;
import java.util.ArrayList;
import java.util.List;
import params.FrameCallback;

public class CameraSelectorConfig {
    public FeatureSelector<Size> previewSizes, pictureSizes, videoSizes;
    public FeatureSelector<String> focusModes, flashModes;
    public FeatureSelector<CameraInfo> cameraFilter;
    public List<FrameListener> frameListeners = new ArrayList<>();
    public FrameCallback frameCallback;
    public float zoom = -1f;
    /** The display orientation asked for, or -1 to follow the camera and the screen. */
    public int orientation = -1;

    public CameraSelectorConfig setPreviewSizes(FeatureSelector<Size> s) { previewSizes = s; return this; }
    public CameraSelectorConfig setPictureSizes(FeatureSelector<Size> s) { pictureSizes = s; return this; }
    public CameraSelectorConfig setVideoSizes(FeatureSelector<Size> s) { videoSizes = s; return this; }
    public CameraSelectorConfig setFocusModes(FeatureSelector<String> s) { focusModes = s; return this; }
    public CameraSelectorConfig setFlashModes(FeatureSelector<String> s) { flashModes = s; return this; }
    public CameraSelectorConfig setCameraFilter(FeatureSelector<CameraInfo> s) { cameraFilter = s; return this; }
    public CameraSelectorConfig setFrameListeners(List<FrameListener> l) { frameListeners = l; return this; }
    public CameraSelectorConfig setFrameCallback(FrameCallback c) { frameCallback = c; return this; }
    public CameraSelectorConfig setZoom(float z) { zoom = z; return this; }

    public int getOrientation() { return orientation; }
}
