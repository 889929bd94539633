/*
 * Factory for focus-mode selectors, each matching one mode string in the camera's supported list;
 * the fallback variants chain them through the generic firstOf priority combinator.
 */
package app.camera.selector;

import facesdk.camera.FeatureSelector;

/**
 * @Description: 聚焦模式选择器
 */
public class FocusModeSelectors {

    public static ValueSelector<String> infinity() {
        return exact("infinity");
    }

    public static ValueSelector<String> auto() {
        return exact("auto");
    }

    /**
     * Tries continuous-picture first; a camera without it gets auto, then fixed, and null if none
     * of them is listed.
     */
    public static FeatureSelector<String> continuousPictureWithFallback() {
        return FlashModeSelectors.firstOf(continuousPicture(), auto(), fixed());
    }

    public static FeatureSelector<String> continuousVideoWithFallback() {
        return FlashModeSelectors.firstOf(continuousVideo(), auto(), fixed());
    }


    public static ValueSelector<String> continuousPicture() {
        return exact("continuous-picture");
    }

    public static ValueSelector<String> edof() {
        return exact("edof");
    }

    public static ValueSelector<String> continuousVideo() {
        return exact("continuous-video");
    }

    public static ValueSelector<String> fixed() {
        return exact("fixed");
    }

    /**
     * Returns the concrete ValueSelector type, unlike FlashModeSelectors.exact, so the public
     * factories here expose it too.
     */
    private static ValueSelector<String> exact(String value) {
        return new ValueSelector<>(value);
    }

    public static ValueSelector<String> macro() {
        return exact("macro");
    }

}
