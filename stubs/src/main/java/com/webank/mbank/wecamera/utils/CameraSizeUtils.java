// Stand-in for the WeCamera library's size helper (not served here): the screen's sizes, and the
// choices of a picture, preview and screen-matching size.
package com.webank.mbank.wecamera.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.webank.mbank.wecamera.config.feature.Size;
import java.util.List;

public class CameraSizeUtils {
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    /** The size of [sizes] whose aspect ratio is nearest [target]'s (turned when the camera is), the largest of equals. */
    private static Size nearest(List<Size> sizes, Size target, boolean turned) {
        if (sizes == null || sizes.isEmpty()) return null;
        double ratio = turned ? (double) target.height / target.width : (double) target.width / target.height;
        Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - ratio);
            if (diff < bestDiff - 1e-9 || (Math.abs(diff - bestDiff) < 1e-9 && size.area() > best.area())) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public static Point choosePictureSize(List<Size> pictureSizes, Size expected, Point screen, int cameraOrientation) {
        Size target = expected != null ? expected : new Size(screen);
        Size best = nearest(pictureSizes, target, cameraOrientation % 180 != 0 && target.width < target.height);
        return best == null ? new Point(screen) : new Point(best.width, best.height);
    }

    public static Size choosePreviewSize(List<Size> supported, List<Size> previewSizes, int previewFormat, Size expected) {
        Size best = null;
        for (Size size : previewSizes) {
            if (supported != null && !supported.contains(size)) continue;
            if (best == null || Math.abs(size.area() - expected.area()) < Math.abs(best.area() - expected.area())) best = size;
        }
        return best;
    }

    public static Point chooseScreenMatchingSize(List<Size> previewSizes, Size screen, int displayOrientation, int previewOrientation) {
        Size best = nearest(previewSizes, screen, (previewOrientation - displayOrientation) % 180 != 0);
        return best == null ? new Point(screen.width, screen.height) : new Point(best.width, best.height);
    }
}
