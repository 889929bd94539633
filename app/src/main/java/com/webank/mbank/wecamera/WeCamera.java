/*
 * Runs one camera device through open, preview, parameter changes and close. In the default async
 * mode each step is queued on one static executor thread, so steps run in submission order and off
 * the caller's thread; in syncMode they run on the calling thread. The expected order is
 * startCamera, which opens and configures the device and asks the view to attach, then
 * start(source), which sets the display and starts preview, and finally stop. Every state change
 * is broadcast through one CompositeCameraListener.
 */
package com.webank.mbank.wecamera;

import android.content.Context;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.ScaleType;
import com.webank.mbank.wecamera.error.CameraErrors;
import com.webank.mbank.wecamera.error.CameraException;
import com.webank.mbank.wecamera.hardware.v1.V1Camera;
import com.webank.mbank.wecamera.log.WeCameraLog;
import com.webank.mbank.wecamera.utils.ScreenUtils;
import com.webank.mbank.wecamera.utils.ThreadUtils;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.camera.callback.PreviewCallback;

import device.CameraDevice;
import device.CameraHandle;
import device.DeviceProvider;

import facesdk.camera.CameraFeatureConfig;
import facesdk.camera.CameraSelectorConfig;
import facesdk.camera.CameraSelectorSpec;

import preview.PreviewFrameListener;
import preview.PreviewProcessor;
import preview.PreviewSurface;

public class WeCamera {

    private static final String TAG = "WeCamera";

    /**
     * Static, so tasks from every WeCamera instance run one at a time on this thread in submission
     * order. A startCamera queued from inside another camera's stop task therefore runs only after
     * that task ends.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "WeCameraThread");
        }
    });

    private CameraDevice cameraDevice;

    private CompositeCameraListener stateListeners;

    private CameraView previewView;

    private Context context;

    private CameraFacing facing;

    private CameraSelectorConfig paramsBuilder;

    private PreviewProcessor previewProcessor;

    private CameraHandle cameraHandle;

    private PreviewSurface previewSurface;

    /**
     * Kept here because the PreviewProcessor exists only after runStart; each start hands every
     * stored callback to the new processor.
     */
    private List<PreviewFrameListener> previewCallbacks;

    /**
     * Records whether previewProcessor.start was called without a matching stop, so repeated
     * startPreview or stopPreview calls do not start or stop it twice.
     */
    private boolean previewCallbackRunning = false;

    private CameraFeatureConfig cameraParams;

    /**
     * Released by the first onCameraStarted and never reset, so after a restart getCameraParams
     * returns at once with whatever cameraParams holds.
     */
    private CountDownLatch paramsLatch = new CountDownLatch(1);

    /**
     * Volatile because it is written on the executor thread and read through isStarted from other
     * threads.
     */
    private volatile boolean started;

    private ScaleType scaleType;

    private CameraConfig config;

    private boolean syncMode;

    /**
     * Set when runStart begins; start(source) logs the time elapsed since then.
     */
    private long startTime;

    WeCamera(Context context,
            DeviceProvider deviceProvider,
            CameraView previewView,
            CameraFacing facing,
            CameraSelectorConfig paramsBuilder,
            ScaleType scaleType,
            CameraStateListener stateListener,
            PreviewFrameListener previewCallback,
            boolean syncMode) {
        this.context = context;
        this.syncMode = syncMode;
        // The provider is asked only once; every later open and close of this WeCamera reuses the
        // same device object.
        this.cameraDevice = deviceProvider.get();
        this.previewView = previewView;
        this.facing = facing;
        this.paramsBuilder = paramsBuilder;
        this.scaleType = scaleType;
        stateListeners = new CompositeCameraListener();
        previewCallbacks = new ArrayList<>();
        if (previewCallback != null) {
            previewCallbacks.add(previewCallback);
        }
        // Registered before the caller's listener, so cameraParams is filled before the caller's
        // onCameraStarted runs, and getCameraParams may be called from it.
        addStateListener(new CameraStateAdapter() {
            @Override
            public void onCameraStarted(CameraDevice camera, CameraHandle cameraHandle, CameraConfig cameraConfig) {
                cameraParams = cameraHandle.getFeatureConfig();
                paramsLatch.countDown();
            }
        });
        // The caller's listener is added after the internal one; addListener drops a null
        // listener.
        stateListeners.addListener(stateListener);
        previewView.bindWeCamera(this);
    }

    private void ensureExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r);
                    thread.setName("WeCameraThread");
                    return thread;
                }
            });
        }
    }

    public static WeCamera open(Context context, CameraFacing facing, CameraView cameraView) {
        return new WeCameraBuilder(context)
                .setFacing(facing)
                .setPreviewView(cameraView)
                .build();
    }

    private void runAutoFocus(final PreviewCallback callback) {
        WeCameraLog.info(TAG, "execute auto focus task.");
        final boolean focused = cameraDevice.autoFocus();
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                WeCameraLog.debug(TAG, "autoFocus result:" + focused);
                // A successful focus calls onFrame with this camera, and a failed one calls
                // onStart. The result is handed to ThreadUtils.post rather than delivered on the
                // executor thread.
                if (focused) {
                    callback.onFrame(WeCamera.this);
                } else {
                    callback.onStart();
                }
            }
        });
    }

    private void runZoom(float value) {
        WeCameraLog.info(TAG, "execute zoom task.");
        cameraDevice.zoom(value);
        // After the zoom, listeners receive the config returned by applyConfig(null) together with
        // the device's current preview surface.
        stateListeners.onParamsUpdated(cameraDevice.getPreviewSurface(), cameraHandle,
                cameraDevice.applyConfig(null));
    }

    private void runStart() {
        // A second start while the camera is open is a no-op, so duplicate startCamera calls
        // cannot open the device twice.
        if (started) {
            WeCameraLog.info(TAG, "weCamera has started");
            return;
        }
        WeCameraLog.info(TAG, "execute start camera task.");
        this.startTime = System.currentTimeMillis();
        CameraHandle cameraHandle = cameraDevice.open(facing);

        // On failure, error code 1 goes to CameraErrors and started stays false, so paramsLatch is
        // not released and getCameraParams keeps waiting.
        if (cameraHandle == null) {
            CameraErrors.notifyError(CameraException.create(1,
                    "get camera failed.", null));
            return;
        }
        this.cameraHandle = cameraHandle;
        // Set before the config is applied, so a listener that calls isStarted from
        // onCameraStarted already sees true.
        started = true;
        config = cameraDevice.applyConfig(paramsBuilder);
        cameraDevice.setOrientation(paramsBuilder.getOrientation(),
                ScreenUtils.getDisplayRotation(context));

        previewSurface = cameraDevice.getPreviewSurface();

        // The surface is stored in the config before onCameraStarted, so listeners receive it in
        // the same object.
        config.setPreviewSurface(previewSurface);

        stateListeners.onCameraStarted(cameraDevice, cameraHandle, config);
        if (previewView != null) {
            previewView.setPreviewConfig(scaleType, getPreviewSurface());
        }
        previewProcessor = cameraDevice.getPreviewProcessor();
        // The processor starts here only when callbacks were registered beforehand; otherwise
        // startPreview has to start it later.
        if (previewCallbacks.size() > 0) {
            for (int i = 0; i < previewCallbacks.size(); i++) {
                previewProcessor.addListener(previewCallbacks.get(i));
            }
            previewProcessor.start();
            previewCallbackRunning = true;
        }

        // The view is asked to attach only in async mode; in syncMode attaching is left to the
        // caller. The cast requires the handle returned by open to be a V1Camera.
        if (!syncMode && previewView != null && !previewView.attachCameraView((V1Camera) cameraHandle)) {
            WeCameraLog.debug(TAG, "attachCameraView result=false");
        }

    }

    private void runStartPreviewCallback() {
        WeCameraLog.info(TAG, "execute start preview callback task.");
        // Does nothing before runStart has succeeded or after stopCamera has run; the same guard
        // sits in runStopPreviewCallback.
        if (!isStarted()) return;
        if (!previewCallbackRunning && previewProcessor != null) {
            WeCameraLog.debug(TAG, "start Preview Callback");
            previewCallbackRunning = true;
            previewProcessor.start();
        }
    }

    private void runStopPreviewCallback() {
        WeCameraLog.info(TAG, "execute stop preview callback task.");
        if (!isStarted()) return;
        if (previewCallbackRunning && previewProcessor != null) {
            WeCameraLog.debug(TAG, "stop Preview Callback");
            previewCallbackRunning = false;
            previewProcessor.stop();
        }
    }

    private void runUpdateParams(CameraSelectorSpec spec) {
        WeCameraLog.info(TAG, "execute update parameter task.");
        // The spec is converted with toConfig and applied, and listeners get the config that
        // applyConfig returns rather than the spec.
        CameraConfig config = cameraDevice.applyConfig(spec.toConfig());

        stateListeners.onParamsUpdated(cameraDevice.getPreviewSurface(), cameraHandle, config);
    }

    public void autoFocus(final PreviewCallback callback) {
        ensureExecutor();
        // Always queued on the executor, even in syncMode.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                runAutoFocus(callback);
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    public CameraFeatureConfig getCameraParams() {
        try {
            // Blocks until the first onCameraStarted, so it waits forever if the device never
            // opens. A call from a task on the camera executor made before runStart has run waits
            // on itself. An interrupt is only printed, and the current, possibly null, value is
            // returned.
            paramsLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return cameraParams;
    }

    public PreviewSurface getPreviewSurface() {
        // Reads from the device each time instead of using the previewSurface field saved in
        // runStart.
        return cameraDevice.getPreviewSurface();
    }

    public WeCamera addStateListener(CameraStateListener listener) {
        stateListeners.addListener(listener);
        return this;
    }

    public WeCamera addPreviewCallback(PreviewFrameListener callback) {
        if (callback == null) {
            return this;
        }
        // There is no duplicate check, so adding the same callback twice stores it twice. A live
        // processor also receives it but is not started here.
        previewCallbacks.add(callback);
        if (previewProcessor != null) {
            previewProcessor.addListener(callback);
        }
        return this;
    }

    public WeCamera removePreviewCallback(PreviewFrameListener callback) {
        if (callback == null) {
            return this;
        }
        // Removes the callback from future starts and from the current processor, if one exists.
        previewCallbacks.remove(callback);
        if (previewProcessor != null) {
            previewProcessor.removeListener(callback);
        }
        return this;
    }

    /**
     * start delivering frames to the preview callbacks through the {@link PreviewProcessor}
     */
    public void startPreview() {
        if (syncMode) {
            runStartPreviewCallback();
        } else {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    runStartPreviewCallback();
                }
            });
        }
    }

    public void start(Object source) {
        // Runs on the caller's thread and needs runStart to have finished, because attachPreview
        // passes the config, surface and handle saved there to the listeners.
        cameraDevice.setPreviewDisplay(source);
        this.attachPreview();
        previewView.onPreviewStarted();
        WeCameraLog.info(TAG, "start useTime:" + (System.currentTimeMillis() - startTime));
    }

    /**
     * run a task on the camera executor
     */
    public WeCamera post(Runnable runnable) {
        if (runnable != null) {
            // Null is ignored. The runnable runs after every task already queued, even in
            // syncMode.
            executor.submit(runnable);
        }
        return this;
    }

    /**
     * start camera.
     */
    public void startCamera() {
        if (syncMode) {
            runStart();
        } else {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    runStart();
                }
            });
        }
    }

    /**
     * attach {@link CameraView} to {@link WeCamera}:
     * <ul>
     * <li>notify {@link CameraStateListener#onAttachView(CameraView, CameraConfig, PreviewSurface, CameraHandle)}</li>
     * <li>call {@link CameraDevice#startPreview()} method</li>
     * <li>notify {@link CameraStateListener#onPreviewReady(CameraDevice)}</li>
     * </ul>
     */
    public void attachPreview() {
        // onAttachView fires before the device preview starts and onPreviewReady after it, so
        // CameraSwitcher's completion callback sees a running preview.
        stateListeners.onAttachView(previewView, config, previewSurface, cameraHandle);

        cameraDevice.startPreview();

        stateListeners.onPreviewReady(cameraDevice);
    }

    public void stop() {
        // Preview callbacks stop first; in async mode both tasks share one thread, so the
        // processor stops before the device closes.
        this.stopPreview();
        if (syncMode) {
            this.stopCamera();
        } else {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    stopCamera();
                }
            });
        }

    }

    public void stopPreview() {
        if (syncMode) {
            runStopPreviewCallback();
        } else {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    runStopPreviewCallback();
                }
            });
        }
    }

    public void stopCamera() {
        // Runs directly on the caller's thread when called itself; only stop() queues it.
        if (!started) {
            WeCameraLog.info(TAG, "weCamera has stopped");
            return;
        }
        WeCameraLog.info(TAG, "execute stop camera task.");
        // onBeforeStop fires while preview is still running, and onAfterStop fires only after
        // close, which is where CameraSwitcher starts the next camera.
        stateListeners.onBeforeStop(cameraDevice);

        cameraDevice.stopPreview();

        started = false;

        cameraDevice.close();

        stateListeners.onAfterStop();
    }

    /**
     * @param value 当前缩放比例
     */
    public void zoom(final float value) {
        // Always queued, even in syncMode.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                runZoom(value);
            }
        });
    }

    public WeCamera removeStateListener(CameraStateListener listener) {
        stateListeners.removeListener(listener);
        return this;
    }

    /**
     * update camera parameters
     */
    public void updateParams(final CameraSelectorSpec spec) {
        // In syncMode the update and its onParamsUpdated call finish before this method returns.
        if (syncMode) {
            runUpdateParams(spec);
        } else {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    runUpdateParams(spec);
                }
            });
        }

    }
}
