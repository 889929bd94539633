/*
 * Supplies a size selector that makes no choice of its own: cameraHandle is ignored, so the result
 * depends only on the order of the list.
 */
package app.camera.selector;

import com.webank.mbank.wecamera.config.feature.Size;
import device.CameraHandle;
import facesdk.camera.FeatureSelector;
import java.util.List;

/**
 * Leaves the choice to the camera: its first reported size, which is its default; null when it
 * reports none.
 */
public class DefaultSelector implements FeatureSelector<Size> {
    @Override
    public Size select(List<Size> items, CameraHandle cameraHandle) {
        return items == null || items.isEmpty() ? null : items.get(0);
    }
}
