// Stand-in for the WeCamera library (not served here): what a camera supports.
package facesdk.camera;

import com.webank.mbank.wecamera.config.feature.Size;
import java.util.List;

public class CameraFeatureConfig {
    public final List<Size> previewSizes, pictureSizes, videoSizes;
    public final List<String> focusModes, flashModes;

    public CameraFeatureConfig(List<Size> previewSizes, List<Size> pictureSizes, List<Size> videoSizes, List<String> focusModes, List<String> flashModes) {
        this.previewSizes = previewSizes;
        this.pictureSizes = pictureSizes;
        this.videoSizes = videoSizes;
        this.focusModes = focusModes;
        this.flashModes = flashModes;
    }
}
