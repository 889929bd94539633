/*
 * Gives empty bodies for all six CameraStateListener callbacks. A listener that cares about one
 * event extends this and overrides only that method, and the other callbacks stay no-ops.
 * CameraSwitcher does this for onAfterStop, and WeCamera does it for its onCameraStarted hook.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.view.CameraView;

import device.CameraDevice;
import device.CameraHandle;

import preview.PreviewSurface;

public abstract class CameraStateAdapter implements CameraStateListener {

    @Override
    public void onBeforeStop(CameraDevice camera) {
    }

    @Override
    public void onAfterStop() {

    }

    @Override
    public void onParamsUpdated(PreviewSurface previewSurface, CameraHandle cameraHandle, CameraConfig cameraConfig) {
    }

    @Override
    public void onCameraStarted(CameraDevice camera, CameraHandle cameraHandle, CameraConfig cameraConfig) {
    }

    @Override
    public void onPreviewReady(CameraDevice camera) {

    }

    @Override
    public void onAttachView(CameraView cameraView, CameraConfig cameraConfig, PreviewSurface previewSurface,
            CameraHandle cameraHandle) {

    }

}
