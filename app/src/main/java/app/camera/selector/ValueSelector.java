/*
 * Selector that returns its fixed target when an equal item is among the candidates, else null.
 */
package app.camera.selector;

import java.util.List;

import device.CameraHandle;
import facesdk.camera.FeatureSelector;

/**
 * @Description: 特定值的选择器
 */
public class ValueSelector<T> implements FeatureSelector<T> {

    private T target;

    public ValueSelector(T target) {
        this.target = target;
        if (target == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
    }

    @Override
    public T select(List<T> items, CameraHandle cameraHandle) {
        // Null or empty candidates give null; a match returns the stored target, not the list's
        // element.
        if (items != null && items.size() != 0) {
            for (T curT : items) {
                if (target.equals(curT)) {
                    return target;
                }
            }
        }
        return null;
    }
}
