/*
 * Combines selectors in priority order: each is asked in turn with the same candidates and camera,
 * and the first non-null answer is returned.
 */
package app.camera.selector;

import java.util.List;

import device.CameraHandle;
import facesdk.camera.FeatureSelector;

/**
 * @Description: 有优先级的选择器
 */
public class PrioritySelector<T> implements FeatureSelector<T> {

    private FeatureSelector<T>[] priorities;

    public PrioritySelector(FeatureSelector<T>[] priorities) {
        this.priorities = priorities;
        // Checked after assignment, but a null or empty array still aborts construction.
        if (priorities == null || priorities.length == 0) {
            throw new IllegalArgumentException("priorities must 1 element at least");
        }
    }

    @Override
    public T select(List<T> items, CameraHandle cameraHandle) {
        // Null entries are skipped; if every selector yields null, so does this one.
        for (FeatureSelector<T> curSelector : priorities) {
            if (curSelector != null) {
                T curSelectResult = curSelector.select(items, cameraHandle);
                if (curSelectResult != null) {
                    return curSelectResult;
                }
            }
        }

        return null;
    }
}
