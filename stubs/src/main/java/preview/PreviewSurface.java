// Stand-in for the WeCamera library (not served here): what the preview shows: its size and how it is turned.
package preview;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.Size;

public class PreviewSurface {
    public final Size previewSize;
    public final int cameraOrientation;
    public final int displayOrientation;
    public final CameraFacing facing;

    public PreviewSurface(Size previewSize, int cameraOrientation, int displayOrientation, CameraFacing facing) {
        this.previewSize = previewSize;
        this.cameraOrientation = cameraOrientation;
        this.displayOrientation = displayOrientation;
        this.facing = facing;
    }
}
