/*
 * Chooses a preview size close to a configured expected size, turning that size to match camera
 * versus display rotation, and falls back to a fixed default when nothing fits.
 */
package app.camera.selector;

import android.content.Context;

import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.utils.CameraSizeUtils;
import com.webank.mbank.wecamera.utils.ScreenUtils;

import java.util.List;

import device.CameraHandle;
import facesdk.camera.FeatureSelector;

public class PreviewSizeSelector implements FeatureSelector<Size> {
    /**
     * Fallback returned when choosePreviewSize finds no match, so select never returns null.
     */
    public static final int DEFAULT_WIDTH = 640;
    public static final int DEFAULT_HEIGHT = 480;

    private Size expectedSize;
    private Context context;

    public PreviewSizeSelector(Context context) {
        this.context = context;
    }

    @Override
    public Size select(List<Size> previewSizes, CameraHandle cameraHandle) {
        // Reads the camera's own supported sizes in addition to the caller's candidate list; both
        // go to choosePreviewSize.
        List<Size> supportSizes = cameraHandle.getParameters().getSupportedPreviewSizes();
        int previewOrientation = cameraHandle.getOrientation();
        int displayOrientation = ScreenUtils.getDisplayRotation(context);

        // swap width and height when camera and display orientations differ; the stored size stays
        // as set, so every call starts from it
        Size expected = expectedSize;
        // Example: camera orientation 90 and display rotation 0 give 90 versus 0, so an expected
        // 1920x1080 becomes 1080x1920; 270 and 90 both give 90 and keep it.
        if (previewOrientation % 180 != displayOrientation % 180) {
            expected = new Size(expectedSize.height, expectedSize.width);
        }

        Size finalSize = CameraSizeUtils.choosePreviewSize(supportSizes, previewSizes,cameraHandle.getParameters().getPreviewFormat(), expected);
        if (finalSize == null) {
            finalSize = new Size(DEFAULT_WIDTH,DEFAULT_HEIGHT);
        }
        return finalSize;
    }

    public PreviewSizeSelector setExpectedSize(Size expectedSize) {
        this.expectedSize = expectedSize;
        return this;
    }
}
