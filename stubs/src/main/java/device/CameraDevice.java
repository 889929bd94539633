// Stand-in for the WeCamera library (not served here): the camera hardware a session drives.
package device;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import facesdk.camera.CameraSelectorConfig;
import preview.PreviewProcessor;
import preview.PreviewSurface;

public interface CameraDevice {
    CameraHandle open(CameraFacing facing);

    /** Chooses and applies the features the config selects; null re-reads the applied ones. */
    CameraConfig applyConfig(CameraSelectorConfig config);

    void setOrientation(int requestedOrientation, int displayRotation);

    PreviewSurface getPreviewSurface();

    PreviewProcessor getPreviewProcessor();

    boolean autoFocus();

    void zoom(float value);

    void setPreviewDisplay(Object display);

    void startPreview();

    void stopPreview();

    void close();
}
