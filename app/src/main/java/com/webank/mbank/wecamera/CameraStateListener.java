/*
 * Lifecycle callbacks that WeCamera fans out through its CompositeCameraListener. onCameraStarted
 * fires after the device opens and is configured, and onAttachView then onPreviewReady fire when
 * preview starts. onParamsUpdated follows zoom or parameter changes, and onBeforeStop and
 * onAfterStop surround closing the device.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.view.CameraView;

import device.CameraDevice;
import device.CameraHandle;

import preview.PreviewSurface;

public interface CameraStateListener {

    void onParamsUpdated(PreviewSurface previewSurface, CameraHandle cameraHandle, CameraConfig cameraConfig);

    void onCameraStarted(CameraDevice camera, CameraHandle cameraHandle, CameraConfig cameraConfig);

    void onPreviewReady(CameraDevice camera);

    void onBeforeStop(CameraDevice camera);

    void onAfterStop();

    void onAttachView(CameraView cameraView, CameraConfig cameraConfig, PreviewSurface previewSurface,
            CameraHandle cameraHandle);
}
