/*
 * Selector that returns null for any input; as a link in a PrioritySelector chain it always defers
 * to the next selector.
 */
package app.camera.selector;

import java.util.List;

import device.CameraHandle;
import facesdk.camera.FeatureSelector;

/**
 * Selector that never picks a value.
 */
public class NullSelector<T> implements FeatureSelector<T> {
    public static NullSelector instance = new NullSelector<>();

    @Override
    public T select(List<T> items, CameraHandle cameraHandle) {
        return null;
    }

}
