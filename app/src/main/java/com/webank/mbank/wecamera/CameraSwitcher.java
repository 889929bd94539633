/*
 * Swaps one WeCamera for another and tracks the chosen facing. switchCamera chains state
 * listeners: stopping the old camera leads to its onAfterStop starting the new one. The new
 * camera's onPreviewReady then reports completion on the main thread. Each listener removes itself
 * after firing.
 */
package com.webank.mbank.wecamera;

import android.os.Handler;
import android.os.Looper;

import com.webank.mbank.wecamera.config.feature.CameraFacing;

import device.CameraDevice;

public class CameraSwitcher {

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraFacing facing;
    private WeCamera camera;

    public CameraSwitcher(CameraFacing facing, WeCamera camera) {
        this.facing = facing;
        this.camera = camera;
    }

    /**
     * Flips only the stored facing and returns it: a front facing becomes BACK, and anything else
     * becomes FRONT. No camera is reopened here.
     */
    public CameraFacing switchFacing() {
        if (facing.isFront()) {
            facing = CameraFacing.BACK;
        } else {
            facing = CameraFacing.FRONT;
        }
        return facing;
    }

    public void switchCamera(final WeCamera camera, final OnFinishListener listener) {
        if (camera == null) {
            return;
        }

        final WeCamera previousCamera = this.camera;

        camera.addStateListener(new CompositeCameraListener() {
            @Override
            public void onPreviewReady(CameraDevice device) {
                super.onPreviewReady(device);
                // Removed after the first preview so that a later restart of the same camera does
                // not call the finish listener again.
                camera.removeStateListener(this);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish();
                    }
                });
            }
        });

        if (previousCamera != null) {
            previousCamera.addStateListener(new CameraStateAdapter() {
                @Override
                public void onAfterStop() {
                    // This runs only after the old device's close has completed, so the new camera
                    // cannot open here before the old one is released.
                    CameraSwitcher.this.camera = camera;
                    previousCamera.removeStateListener(this);
                    camera.startCamera();
                }
            });
            previousCamera.stop();
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
