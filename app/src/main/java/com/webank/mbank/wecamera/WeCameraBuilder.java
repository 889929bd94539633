/*
 * Collects camera options over defaults, then build packs the size, focus, flash, camera-filter,
 * frame and zoom choices into a CameraSelectorConfig and passes it with the other options to a new
 * WeCamera. Most setters ignore null and keep the default, while setStateListener,
 * setFrameCallback and setPreviewCallback accept null. setErrorListener and setLogger act at once
 * through static calls rather than at build.
 */
package com.webank.mbank.wecamera;

import android.content.Context;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.CameraInfo;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.error.CameraErrors;
import com.webank.mbank.wecamera.error.ErrorListener;
import com.webank.mbank.wecamera.log.WeCameraLog;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

import device.CameraProviders;
import device.DeviceProvider;

import facesdk.camera.CameraSelectorConfig;
import facesdk.camera.FeatureSelector;
import params.FrameCallback;
import facesdk.camera.FrameListener;

import preview.PreviewFrameListener;

import app.camera.selector.FlashModeSelectors;
import app.camera.selector.FocusModeSelectors;
import app.camera.selector.Selectors;

public class WeCameraBuilder {

    private Context context;

    private DeviceProvider deviceProvider = CameraProviders.defaultProvider();

    private ScaleType scaleType = ScaleType.CROP_CENTER;

    private CameraView previewView;

    private FrameCallback frameCallback;

    private CameraStateListener stateListener;

    /**
     * Defaults to BACK, though setFacing(null) picks FRONT.
     */
    private CameraFacing facing = CameraFacing.BACK;

    private FeatureSelector<CameraInfo> cameraFilter;

    private PreviewFrameListener previewCallback = null;

    /**
     * Candidates red-eye, auto, torch and off are combined with firstOf; setFlashModes replaces
     * the whole selector.
     */
    private FeatureSelector<String> flashModes = FlashModeSelectors.firstOf(FlashModeSelectors.redEye(),
            FlashModeSelectors.auto(),
            FlashModeSelectors.torch(),
            FlashModeSelectors.off());

    /**
     * Candidates continuous-picture, auto and fixed are combined with firstOf; setFocusModes
     * replaces the whole selector.
     */
    private FeatureSelector<String> focusModes = FlashModeSelectors.firstOf(FocusModeSelectors.continuousPicture(),
            FocusModeSelectors.auto(), FocusModeSelectors.fixed());

    private FeatureSelector<Size> previewSizes = Selectors.defaultSelector();

    private FeatureSelector<Size> pictureSizes = Selectors.defaultSelector();

    private FeatureSelector<Size> videoSizes = Selectors.defaultSelector();

    /**
     * Passed to CameraSelectorConfig at build; addFrameListener keeps nulls and duplicates out of
     * it.
     */
    private List<FrameListener> frameListeners = new ArrayList<>();

    /**
     * -1 marks that no zoom was set; build calls setZoom on the config only for values from 0 to
     * 1.
     */
    private float zoom = -1f;

    private boolean syncMode = false;

    /**
     * The context is later handed to WeCamera, which uses it to read the display rotation when the
     * camera starts.
     */
    public WeCameraBuilder(Context context) {
        this.context = context;
    }

    public static WeCameraBuilder create(Context context) {
        return new WeCameraBuilder(context);
    }

    /**
     * Set preferable {@link CameraInfo} selector, ignored if null.
     */
    public WeCameraBuilder setCameraFilter(FeatureSelector<CameraInfo> cameraFilter) {
        if (cameraFilter != null) {
            this.cameraFilter = cameraFilter;
        }
        return this;
    }

    /**
     * Set preferable camera zoom
     *
     * @param zoom range from 0 to 1, any other value becomes 0
     */
    public WeCameraBuilder setZoom(float zoom) {
        // For example, 1.5 or -0.2 is stored as 0, while 0.5 is kept. NaN fails both comparisons
        // and is stored as is; build's range check then skips it, so it acts as if setZoom was
        // never called.
        if (zoom > 1 || zoom < 0.0f) {
            zoom = 0;
        }
        this.zoom = zoom;
        return this;
    }

    /**
     * Add a frame listener, ignored if null or already added.
     *
     * @param frameListener listener to add
     */
    public WeCameraBuilder addFrameListener(FrameListener frameListener) {
        if (frameListener != null && !frameListeners.contains(frameListener)) {
            frameListeners.add(frameListener);
        }
        return this;
    }

    public WeCamera build() {
        WeCameraLog.info("WeCamera", "wecamera version:v1.0.46");
        // A fresh CameraSelectorConfig is made on each build, and a null cameraFilter or
        // frameCallback is passed through as null.
        CameraSelectorConfig cameraParamsBuilder = new CameraSelectorConfig()
                .setPreviewSizes(previewSizes)
                .setPictureSizes(pictureSizes)
                .setVideoSizes(videoSizes)
                .setFocusModes(focusModes)
                .setFlashModes(flashModes)
                .setCameraFilter(cameraFilter)
                .setFrameListeners(frameListeners)
                .setFrameCallback(frameCallback);
        // Checks the range again so the -1 default never reaches the config.
        if (zoom >= 0 && zoom <= 1) {
            cameraParamsBuilder.setZoom(zoom);
        }
        // A CameraView must have been set before this, because the WeCamera constructor binds
        // itself to the view.
        return new WeCamera(context,
                deviceProvider,
                previewView,
                facing,
                cameraParamsBuilder,
                scaleType,
                stateListener,
                previewCallback,
                syncMode);
    }

    public WeCameraBuilder setStateListener(CameraStateListener stateListener) {
        // Null is accepted and leaves WeCamera with only its internal listener.
        this.stateListener = stateListener;
        return this;
    }

    public WeCameraBuilder setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
        return this;
    }

    /**
     * request a facing camera, null means {@link CameraFacing#FRONT}
     *
     * @param facing {@link com.webank.mbank.wecamera.config.feature.CameraFacing}
     */
    public WeCameraBuilder setFacing(CameraFacing facing) {
        this.facing = (facing == null) ? CameraFacing.FRONT : facing;
        return this;
    }

    /**
     * Error listener.
     */
    public WeCameraBuilder setErrorListener(ErrorListener errorListener) {
        if (errorListener != null) {
            // Registered at once through the static CameraErrors.register, so it takes effect even
            // if build is never called.
            CameraErrors.register(errorListener);
        }
        return this;
    }

    /**
     * Set preferable focus mode , if support.
     *
     * @param focusSelectors selector
     */
    public WeCameraBuilder setFocusModes(FeatureSelector<String> focusSelectors) {
        if (focusSelectors != null) {
            focusModes = focusSelectors;
        }
        return this;
    }

    /**
     * Set preferable flash mode setting , if support.
     *
     * @param flashSelectors selector
     */
    public WeCameraBuilder setFlashModes(FeatureSelector<String> flashSelectors) {
        if (flashSelectors != null) {
            flashModes = flashSelectors;
        }
        return this;
    }

    /**
     * Set preview in {@link com.webank.mbank.wecamera.view.CameraView}.
     */
    public WeCameraBuilder setPreviewView(CameraView previewView) {
        if (previewView != null) {
            this.previewView = previewView;
        }
        return this;
    }

    /**
     * Set a log implementation.
     */
    public WeCameraBuilder setLogger(WeCameraLog.Printer logger) {
        if (logger != null) {
            // Installed at once as WeCameraLog's printer, independent of build.
            WeCameraLog.setPrinter(logger);
        }
        return this;
    }

    /**
     * Set preferable picture {@link Size} setting , if support.
     */
    public WeCameraBuilder setPictureSizes(FeatureSelector<Size> pictureSizes) {
        if (pictureSizes != null) {
            this.pictureSizes = pictureSizes;
        }
        return this;
    }

    /**
     * Set preferable preview {@link Size} setting.
     */
    public WeCameraBuilder setPreviewSizes(FeatureSelector<Size> previewSizes) {
        if (previewSizes != null) {
            this.previewSizes = previewSizes;
        }
        return this;
    }

    /**
     * Set camera supplier.
     */
    public WeCameraBuilder setDeviceProvider(DeviceProvider deviceProvider) {
        if (deviceProvider != null) {
            this.deviceProvider = deviceProvider;
        }
        return this;
    }

    /**
     * run all task in current thread.
     */
    public WeCameraBuilder setSyncMode(boolean syncMode) {
        // autoFocus, zoom and post still go through the executor even when this is true.
        this.syncMode = syncMode;
        return this;
    }

    public WeCameraBuilder setScaleType(ScaleType scaleType) {
        if (scaleType != null) {
            this.scaleType = scaleType;
        }
        return this;
    }

    public WeCameraBuilder setPreviewCallback(PreviewFrameListener previewCallback) {
        // Null clears an earlier callback; WeCamera skips a null one.
        this.previewCallback = previewCallback;
        return this;
    }
}
