/*
 * Entry point for size selectors: builds screen-matching, picture, preview, fixed and default
 * selectors, with the default picture and preview variants using the screen size as their expected
 * size.
 */
package app.camera.selector;

import android.content.Context;

import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.utils.CameraSizeUtils;

import facesdk.camera.FeatureSelector;

public class Selectors {
    public static FeatureSelector<Size> screenSize(Context context) {
        return new ScreenSizeSelector(context);
    }

    public static FeatureSelector<Size> pictureSize(Context context, Size expectedSize) {
        return new PictureSizeSelector(context).setExpectedSize(expectedSize);
    }

    public static FeatureSelector<Size> defaultPictureSize(Context context) {
        return pictureSize(context, new Size(CameraSizeUtils.getScreenSize(context)));
    }

    public static FeatureSelector<Size> previewSize(Context context, Size expectedSize) {
        return new PreviewSizeSelector(context).setExpectedSize(expectedSize);
    }

    public static FeatureSelector<Size> defaultSelector() {
        return new DefaultSelector();
    }

    /**
     * Preview selection then swaps this screen size when camera and display orientations differ.
     */
    public static FeatureSelector<Size> defaultPreviewSize(Context context) {
        return previewSize(context, new Size(CameraSizeUtils.getScreenSize(context)));
    }

    /**
     * Only picked when an equal Size appears among the candidates; otherwise the selector yields
     * null.
     */
    public static FeatureSelector<Size> fixedSize(int width, int height) {
        return new ValueSelector<>(new Size(width, height));
    }

}
