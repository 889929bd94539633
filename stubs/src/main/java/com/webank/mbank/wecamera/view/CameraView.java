// Stand-in for the WeCamera library's preview view (not served here): a surface that shows the preview;
// once attached to an opened camera it starts the bound session's preview on itself.
package com.webank.mbank.wecamera.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.hardware.v1.V1Camera;
import preview.PreviewSurface;

public class CameraView extends FrameLayout {
    private Object weCamera;
    public ScaleType scaleType;
    public PreviewSurface previewSurface;
    public boolean previewStarted;

    public CameraView(Context context) {
        super(context);
    }

    /** The session this view shows (a WeCamera, which this library version knows only by its start method). */
    public void bindWeCamera(Object camera) { this.weCamera = camera; }

    public void setPreviewConfig(ScaleType scaleType, PreviewSurface previewSurface) {
        this.scaleType = scaleType;
        this.previewSurface = previewSurface;
    }

    public boolean attachCameraView(V1Camera camera) {
        if (weCamera == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                weCamera.getClass().getMethod("start", Object.class).invoke(weCamera, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return true;
    }

    public void onPreviewStarted() { previewStarted = true; }
}
