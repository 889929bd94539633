/*
 * Picks the preview size that best matches the screen, letting
 * CameraSizeUtils.chooseScreenMatchingSize weigh the screen size against display rotation and
 * camera orientation.
 */
package app.camera.selector;

import android.content.Context;

import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.utils.CameraSizeUtils;
import com.webank.mbank.wecamera.utils.ScreenUtils;

import java.util.List;

import device.CameraHandle;
import facesdk.camera.FeatureSelector;

/**
 * @Description: 屏幕尺寸选择器
 */
public class ScreenSizeSelector implements FeatureSelector<Size> {
    private Context context;

    public ScreenSizeSelector(Context context) {
        this.context = context;
    }

    @Override
    public Size select(List<Size> previewSizes, CameraHandle cameraHandle) {
        int previewOrientation = cameraHandle.getOrientation();
        int displayOrientation = ScreenUtils.getDisplayRotation(context);
        // The helper's result is wrapped in a new Size; the screen size here comes from
        // getScreenSize, whereas PictureSizeSelector uses getRealScreenSize.
        return new Size(CameraSizeUtils.chooseScreenMatchingSize(previewSizes, new Size(CameraSizeUtils.getScreenSize(context)), displayOrientation, previewOrientation));
    }
}
