// Stand-in for the WeCamera library (not served here): an opened camera, its orientation and parameters.
package device;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.Size;
import facesdk.camera.CameraFeatureConfig;
import java.util.List;

public interface CameraHandle {
    class Parameters {
        private final List<Size> supportedPreviewSizes;
        private final int previewFormat;

        public Parameters(List<Size> supportedPreviewSizes, int previewFormat) {
            this.supportedPreviewSizes = supportedPreviewSizes;
            this.previewFormat = previewFormat;
        }

        public List<Size> getSupportedPreviewSizes() { return supportedPreviewSizes; }

        public int getPreviewFormat() { return previewFormat; }
    }

    int getOrientation();

    CameraFacing getFacing();

    Parameters getParameters();

    CameraFeatureConfig getFeatureConfig();
}
