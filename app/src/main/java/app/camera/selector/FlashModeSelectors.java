/*
 * Factory for flash-mode selectors that match a fixed mode string against the camera's supported
 * list, and chain several so the first supported one wins.
 */
package app.camera.selector;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

import facesdk.camera.FeatureSelector;

/**
 * @Description: 闪光灯模式选择器
 */
public class FlashModeSelectors {
    public static FeatureSelector<String> auto() {
        return exact("auto");
    }

    /**
     * Front cameras only accept off; others try red-eye, then auto, then off, so the result is
     * null only when none of the three is supported.
     */
    public static FeatureSelector<String> forFacing(final CameraFacing facing) {
        if (facing.isFront()) {
            return off();
        } else {
            return firstOf(redEye(),auto(),off());
        }
    }

    public static <T> FeatureSelector<T> firstOf(final FeatureSelector<T>... selectors) {
        return new PrioritySelector<>(selectors);
    }


    public static FeatureSelector<String> exact(String value) {
        return new ValueSelector<>(value);
    }

    public static FeatureSelector<String> on() {
        return exact("on");
    }

    public static FeatureSelector<String> off() {
        return exact("off");
    }

    public static FeatureSelector<String> redEye() {
        return exact("red-eye");
    }
    public static FeatureSelector<String> torch() {
        return exact("torch");
    }
}
