// Stand-in for the WeCamera library (not served here): picks one of a camera's supported values.
package facesdk.camera;

import device.CameraHandle;
import java.util.List;

public interface FeatureSelector<T> {
    T select(List<T> items, CameraHandle cameraHandle);
}
