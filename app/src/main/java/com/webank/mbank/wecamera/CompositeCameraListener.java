/*
 * Fans each camera state event out to a list of listeners, so WeCamera can hold one listener
 * object while callers register many. The params, started, preview and attach events go out in
 * registration order. The two stop events go out in reverse order, so the last listener registered
 * hears about teardown first. Null listeners, and listeners already in the list by equals, are
 * ignored on add.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

import device.CameraDevice;
import device.CameraHandle;

import preview.PreviewSurface;

public class CompositeCameraListener implements CameraStateListener {

    private List<CameraStateListener> listeners = new ArrayList<>();

    @Override
    public void onBeforeStop(CameraDevice camera) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            CameraStateListener listener = listeners.get(i);
            listener.onBeforeStop(camera);
        }
    }

    @Override
    public void onAfterStop() {
        // Walking backwards means a listener that removes itself during this call, as
        // CameraSwitcher's stop listener does, does not make the loop skip or repeat any other
        // listener.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            CameraStateListener listener = listeners.get(i);
            listener.onAfterStop();
        }
    }

    @Override
    public void onParamsUpdated(PreviewSurface previewSurface, CameraHandle cameraHandle, CameraConfig cameraConfig) {
        // size() is read on every pass, so a listener added during dispatch is also called in this
        // round.
        for (int i = 0; i < listeners.size(); i++) {
            CameraStateListener listener = listeners.get(i);
            listener.onParamsUpdated(previewSurface, cameraHandle, cameraConfig);
        }
    }

    @Override
    public void onCameraStarted(CameraDevice camera, CameraHandle cameraHandle, CameraConfig cameraConfig) {
        for (int i = 0; i < listeners.size(); i++) {
            CameraStateListener listener = listeners.get(i);
            listener.onCameraStarted(camera, cameraHandle, cameraConfig);
        }
    }

    @Override
    public void onPreviewReady(CameraDevice camera) {
        for (int i = 0; i < listeners.size(); i++) {
            CameraStateListener listener = listeners.get(i);
            listener.onPreviewReady(camera);
        }
    }

    @Override
    public void onAttachView(CameraView cameraView, CameraConfig cameraConfig, PreviewSurface previewSurface,
            CameraHandle cameraHandle) {
        for (int i = 0; i < listeners.size(); i++) {
            CameraStateListener listener = listeners.get(i);
            listener.onAttachView(cameraView, cameraConfig, previewSurface, cameraHandle);
        }
    }

    /**
     * Returns this so calls can be chained. Adding the same listener A twice still leaves A in the
     * list once.
     */
    public CompositeCameraListener addListener(CameraStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }

        return this;
    }

    /**
     * Only the first equal entry is removed; because add rejects duplicates, it is the only one.
     */
    public CompositeCameraListener removeListener(CameraStateListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
        return this;
    }
}
