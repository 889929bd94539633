// Stand-in for the device's camera hardware (not available here): it opens one of the cameras installed
// in it, applies the features a config selects among those the camera reports, and delivers the preview
// frames it is handed to the session's listeners.
package device;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.hardware.v1.V1Camera;
import facesdk.camera.CameraFeatureConfig;
import facesdk.camera.CameraSelectorConfig;
import facesdk.camera.FeatureSelector;
import facesdk.camera.FrameListener;
import java.util.ArrayList;
import java.util.List;
import preview.PreviewProcessor;
import preview.PreviewSurface;

public class V1Device implements CameraDevice {
    /** The cameras this device has. */
    public static final List<V1Camera> installed = new ArrayList<>();

    private V1Camera camera;
    private CameraConfig config = new CameraConfig();
    private CameraSelectorConfig selectors;
    private int displayOrientation;
    private final PreviewProcessor processor = new PreviewProcessor();
    public Object display;
    public boolean previewing;

    @Override
    public CameraHandle open(CameraFacing facing) {
        for (V1Camera c : installed) if (c.getFacing() == facing) {
            c.device = this;
            return camera = c;
        }
        return null;
    }

    private <T> T choose(FeatureSelector<T> selector, List<T> items) {
        return selector == null ? null : selector.select(items, camera);
    }

    @Override
    public CameraConfig applyConfig(CameraSelectorConfig spec) {
        if (spec == null) return config;
        if (selectors == null) selectors = spec;
        CameraFeatureConfig f = camera.getFeatureConfig();
        CameraConfig next = new CameraConfig();
        next.previewSize = spec.previewSizes != null ? choose(spec.previewSizes, f.previewSizes) : config.previewSize;
        next.pictureSize = spec.pictureSizes != null ? choose(spec.pictureSizes, f.pictureSizes) : config.pictureSize;
        next.videoSize = spec.videoSizes != null ? choose(spec.videoSizes, f.videoSizes) : config.videoSize;
        next.focusMode = spec.focusModes != null ? choose(spec.focusModes, f.focusModes) : config.focusMode;
        next.flashMode = spec.flashModes != null ? choose(spec.flashModes, f.flashModes) : config.flashMode;
        next.zoom = spec.zoom >= 0 ? spec.zoom : config.zoom;
        next.setPreviewSurface(config.getPreviewSurface());
        return config = next;
    }

    @Override
    public void setOrientation(int requestedOrientation, int displayRotation) {
        int cameraOrientation = camera.getOrientation();
        displayOrientation = requestedOrientation >= 0 ? requestedOrientation
                : camera.getFacing().isFront() ? (360 - (cameraOrientation + displayRotation) % 360) % 360
                : (cameraOrientation - displayRotation + 360) % 360;
    }

    @Override
    public PreviewSurface getPreviewSurface() {
        return new PreviewSurface(config.previewSize, camera.getOrientation(), displayOrientation, camera.getFacing());
    }

    @Override public PreviewProcessor getPreviewProcessor() { return processor; }

    @Override public boolean autoFocus() { return camera != null && camera.focuses; }

    /**
     * Only the stored value changes in this stub; a real camera would apply the zoom to its
     * hardware.
     */
    @Override public void zoom(float value) { config.zoom = value; }

    @Override public void setPreviewDisplay(Object display) { this.display = display; }

    /**
     * In this stub, starting the preview only sets a flag, and frames arrive only when passed to
     * deliverFrame; a real camera's preview streams frames from the sensor by itself once started.
     */
    @Override public void startPreview() { previewing = true; }

    @Override public void stopPreview() { previewing = false; }

    @Override
    public void close() {
        camera = null;
        processor.stop();
    }

    /** A frame from the camera's sensor: to the session's preview listeners and the config's frame listeners. */
    public void deliverFrame(byte[] data) {
        if (!previewing || camera == null) return;
        Size size = config.previewSize;
        processor.onFrame(data, size);
        if (selectors != null) {
            for (FrameListener listener : selectors.frameListeners) listener.onFrame(data, size);
            if (selectors.frameCallback != null) selectors.frameCallback.onFrame(data);
        }
    }
}
