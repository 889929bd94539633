// Stand-in for the WeCamera library (not served here): the features a started camera uses.
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.Size;
import preview.PreviewSurface;

public class CameraConfig {
    public Size previewSize, pictureSize, videoSize;
    public String focusMode, flashMode;
    public float zoom = -1f;
    private PreviewSurface previewSurface;

    public PreviewSurface getPreviewSurface() { return previewSurface; }

    public CameraConfig setPreviewSurface(PreviewSurface previewSurface) {
        this.previewSurface = previewSurface;
        return this;
    }
}
