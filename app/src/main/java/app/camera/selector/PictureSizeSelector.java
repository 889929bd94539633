/*
 * Picks a picture size by handing the camera's candidate sizes, an expected size, the real screen
 * size and the camera orientation to CameraSizeUtils.choosePictureSize, then wrapping the chosen
 * point as a Size.
 */
package app.camera.selector;

import android.content.Context;
import android.graphics.Point;

import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.utils.CameraSizeUtils;

import java.util.List;

import device.CameraHandle;
import facesdk.camera.FeatureSelector;

public class PictureSizeSelector implements FeatureSelector<Size> {

    /**
     * Stays null until setExpectedSize is called; select passes it on as is.
     */
    private Size expectedSize;
    private Context context;

    public PictureSizeSelector(Context context) {
        this.context = context;
    }

    @Override
    public Size select(List<Size> pictureSizes, CameraHandle cameraHandle) {
        Point bestPictureSize = CameraSizeUtils.choosePictureSize(pictureSizes,
                expectedSize,
                CameraSizeUtils.getRealScreenSize(context),
                cameraHandle.getOrientation());
        return new Size(bestPictureSize);
    }

    public PictureSizeSelector setExpectedSize(Size expectedSize) {
        this.expectedSize = expectedSize;
        return this;
    }
}
