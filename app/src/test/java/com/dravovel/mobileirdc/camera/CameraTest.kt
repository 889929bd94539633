/*
 * Exercises the camera stack under Robolectric against two fake V1Camera entries kept in the
 * shared V1Device.installed list. The tests cover feature selectors choosing from reported lists,
 * and a full session from start through preview, frames, focus, zoom and parameter updates to
 * stop. They also cover reading params from inside the start callback, the error path when a
 * facing has no camera, and CameraSwitcher handing over from the back camera to the front one.
 * Events logs listener callbacks as strings so their order can be asserted. Builders with
 * setSyncMode(true) are checked right after each call, while the others are awaited by pumping the
 * main looper in waitFor.
 */
package com.dravovel.mobileirdc.camera

import android.os.Looper
import app.camera.callback.PreviewCallback
import app.camera.selector.*
import com.dravovel.mobileirdc.ui.activity.MainActivity
import com.webank.mbank.wecamera.CameraStateAdapter
import com.webank.mbank.wecamera.CameraSwitcher
import com.webank.mbank.wecamera.WeCamera
import com.webank.mbank.wecamera.WeCameraBuilder
import com.webank.mbank.wecamera.config.CameraConfig
import com.webank.mbank.wecamera.config.feature.CameraFacing
import com.webank.mbank.wecamera.config.feature.Size
import com.webank.mbank.wecamera.error.CameraErrors
import com.webank.mbank.wecamera.hardware.v1.V1Camera
import com.webank.mbank.wecamera.view.CameraView
import device.CameraDevice
import device.CameraHandle
import device.V1Device
import facesdk.camera.CameraFeatureConfig
import facesdk.camera.CameraSelectorSpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /**
     * JUnit creates a new CameraTest for each test method, so every test gets its own set-up
     * MainActivity to use as the Context for builders and selectors.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The sizes are listed largest first and serve as both the preview list and the third size
     * list of each fake camera, so defaultSelector is expected to return the 1920x1080 head.
     */
    private val previews = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480))
    /**
     * Each fake reports focus modes fixed, auto and continuous-picture and flash modes off, auto
     * and torch, which is where the session test's expected continuous-picture focus and auto
     * flash come from.
     */
    private fun camera(facing: CameraFacing) = V1Camera(facing, 90, CameraFeatureConfig(previews, listOf(Size(4000, 3000), Size(4000, 2250)), previews,
        listOf("fixed", "auto", "continuous-picture"), listOf("off", "auto", "torch")))

    init {
        // installed is class-level state and missingCameraIsReportedAsAnError removes the front
        // camera from it, so it is cleared and refilled for each instance, keeping the back camera
        // at index 0 and the front at index 1.
        V1Device.installed.clear()
        V1Device.installed += listOf(camera(CameraFacing.BACK), camera(CameraFacing.FRONT))
    }

    /**
     * Re-evaluates the condition for up to 5000 ms of wall time, running pending main-looper work
     * and sleeping 5 ms per round; the final assertTrue fails the test if the condition never
     * became true.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertTrue(what())
    }

    /**
     * Records callbacks in arrival order; config keeps the CameraConfig of the latest start, and a
     * params entry carries zoom and flash mode so a test can look for a line such as "params 0.5
     * auto".
     */
    private inner class Events : CameraStateAdapter() {
        val seen = mutableListOf<String>()
        var config: CameraConfig? = null
        override fun onCameraStarted(camera: CameraDevice, cameraHandle: CameraHandle, cameraConfig: CameraConfig) { seen += "started"; config = cameraConfig }
        override fun onPreviewReady(camera: CameraDevice) { seen += "ready" }
        override fun onBeforeStop(camera: CameraDevice) { seen += "stopping" }
        override fun onAfterStop() { seen += "stopped" }
        override fun onParamsUpdated(previewSurface: preview.PreviewSurface, cameraHandle: CameraHandle, cameraConfig: CameraConfig) { seen += "params ${cameraConfig.zoom} ${cameraConfig.flashMode}" }
    }

    @Test
    fun featureSelectorsPickFromWhatTheCameraReports() {
        val handle = camera(CameraFacing.BACK)
        // The front camera is expected to get off even though on comes first in the list, while
        // the back camera gets auto ahead of a leading torch.
        assertEquals("off", FlashModeSelectors.forFacing(CameraFacing.FRONT).select(listOf("on", "off"), handle))
        assertEquals("auto", FlashModeSelectors.forFacing(CameraFacing.BACK).select(listOf("torch", "auto", "off"), handle))
        // continuous-picture is missing from the offered list, so the fallback auto is expected.
        assertEquals("auto", FocusModeSelectors.continuousPictureWithFallback().select(listOf("fixed", "auto"), handle))
        assertNull(FocusModeSelectors.macro().select(emptyList(), handle))
        assertNull(NullSelector.instance.select(previews, handle))
        // Both a null value and a firstOf with no candidates are rejected at construction with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ValueSelector<String>(null) }
        assertThrows(IllegalArgumentException::class.java) { FlashModeSelectors.firstOf<String>() }
        assertEquals(Size(640, 480), Selectors.fixedSize(640, 480).select(previews, handle))
        // fixedSize only returns an exact match, so 800x600, which is not offered, gives null.
        assertNull(Selectors.fixedSize(800, 600).select(previews, handle))
        assertEquals(Size(1920, 1080), Selectors.defaultSelector().select(previews, handle))
        assertEquals(Size(1280, 720), Selectors.previewSize(activity, Size(1280, 720)).select(previews, handle))
        // The expected pick is 4000x3000, the entry with the same 1.33 ratio as the 1600x1200
        // request, and not 4000x2250 at 1.78, even though it is listed second.
        assertEquals(Size(4000, 3000), Selectors.pictureSize(activity, Size(1600, 1200)).select(listOf(Size(4000, 2250), Size(4000, 3000)), handle))
        // The screen size comes from Robolectric's display, so only membership in the offered list
        // is asserted.
        val screen = Selectors.screenSize(activity).select(previews, handle)
        assertTrue(screen in previews)
    }

    @Test
    fun sessionStartsPreviewsDeliversFramesAndStops() {
        var device: V1Device? = null
        val events = Events()
        val frames = mutableListOf<Size>()
        val view = CameraView(activity)
        // The device provider captures the V1Device it creates so the test can push frames into it
        // later.
        val camera = WeCameraBuilder(activity).setFacing(CameraFacing.BACK).setPreviewView(view)
            .setDeviceProvider { V1Device().also { device = it } }.setPreviewSizes(Selectors.fixedSize(1280, 720))
            .setStateListener(events).setPreviewCallback { _, size -> frames += size }.setSyncMode(true).build()
        camera.startCamera()
        assertTrue(camera.isStarted)
        // onCameraStarted has already run inside startCamera because of sync mode, so config is
        // set here.
        val config = events.config!!
        assertEquals(Size(1280, 720) to "continuous-picture", config.previewSize to config.focusMode)
        assertEquals("auto", config.flashMode)
        // The returned params are expected to be the installed back camera's own featureConfig
        // object, not a copy.
        assertSame(camera.getCameraParams(), V1Device.installed[0].featureConfig)
        // Only start with a surface brings the ready callback and starts the view's preview.
        camera.start("surface")
        assertEquals(listOf("started", "ready"), events.seen)
        assertTrue(view.previewStarted)
        // Three frames go in, but the middle one arrives while the preview is stopped, so only two
        // sizes are expected, each tagged with the 1280x720 preview size.
        device!!.deliverFrame(ByteArray(4))
        camera.stopPreview()
        device!!.deliverFrame(ByteArray(4))
        camera.startPreview()
        device!!.deliverFrame(ByteArray(4))
        assertEquals(listOf(Size(1280, 720), Size(1280, 720)), frames)
        var focused: WeCamera? = null
        // Focus completes asynchronously even in sync mode, so the result is awaited with waitFor.
        camera.autoFocus(object : PreviewCallback() {
            override fun onFrame(camera: WeCamera) { focused = camera }
        })
        waitFor { focused != null }
        // Zoom is awaited, but updateParams is checked immediately with last(), so it is expected
        // to finish before returning.
        camera.zoom(0.5f)
        waitFor { "params 0.5 auto" in events.seen }
        camera.updateParams(CameraSelectorSpec().flashMode(FlashModeSelectors.torch()))
        assertEquals("params 0.5 torch", events.seen.last())
        camera.stop()
        // stop ends the log with stopping then stopped and leaves isStarted false.
        assertEquals(listOf("stopping", "stopped"), events.seen.takeLast(2))
        assertFalse(camera.isStarted)
    }

    @Test
    fun paramsCanBeReadWhenTheCameraStarts() {
        var params: CameraFeatureConfig? = null
        lateinit var camera: WeCamera
        // camera is lateinit because the listener reads it from inside onCameraStarted, which runs
        // during startCamera after build has returned.
        camera = WeCameraBuilder(activity).setPreviewView(CameraView(activity)).setSyncMode(true).setStateListener(object : CameraStateAdapter() {
            override fun onCameraStarted(device: CameraDevice, handle: CameraHandle, config: CameraConfig) { params = camera.getCameraParams() }
        }).build()
        // startCamera runs on a daemon thread joined for at most 5000 ms, so a call that blocks
        // inside the callback fails on isAlive instead of hanging the test run.
        val start = Thread { camera.startCamera() }.apply { isDaemon = true; start(); join(5000) }
        assertFalse(start.isAlive)
        // No facing was set, and the params are expected to belong to installed[0], the back
        // camera.
        assertSame(V1Device.installed[0].featureConfig, params)
    }

    @Test
    fun missingCameraIsReportedAsAnError() {
        // With the front camera removed, starting a FRONT camera is expected to report error code
        // 1 and leave the camera stopped.
        V1Device.installed.removeAll { it.facing == CameraFacing.FRONT }
        var code = 0
        val camera = WeCameraBuilder(activity).setFacing(CameraFacing.FRONT).setPreviewView(CameraView(activity))
            .setErrorListener { code = it.code }.setSyncMode(true).build()
        camera.startCamera()
        assertEquals(1, code)
        assertFalse(camera.isStarted)
        CameraErrors.register(null)
    }

    @Test
    fun switcherStopsOneCameraThenStartsTheOther() {
        val back = Events()
        val front = Events()
        // These builders do not use sync mode, so every later step is awaited through waitFor.
        val backCamera = WeCameraBuilder(activity).setFacing(CameraFacing.BACK).setPreviewView(CameraView(activity)).setStateListener(back).build()
        val frontCamera = WeCameraBuilder(activity).setFacing(CameraFacing.FRONT).setPreviewView(CameraView(activity)).setStateListener(front).build()
        backCamera.startCamera()
        waitFor { "ready" in back.seen }
        // The switcher starts out on BACK holding backCamera, and switchFacing returns the other
        // facing.
        val switcher = CameraSwitcher(CameraFacing.BACK, backCamera)
        assertEquals(CameraFacing.FRONT, switcher.switchFacing())
        var finished = false
        // switchCamera is expected to stop the back camera fully before the front one starts, then
        // call the completion lambda.
        switcher.switchCamera(frontCamera) { finished = true }
        waitFor { finished }
        assertEquals(listOf("started", "ready", "stopping", "stopped"), back.seen)
        assertEquals(listOf("started", "ready"), front.seen)
        frontCamera.stop()
        waitFor { "stopped" in front.seen }
        // The back camera is restarted and stopped again to check that this second stop no longer
        // drives the front camera.
        backCamera.startCamera()
        waitFor { back.seen.count { it == "ready" } == 2 }
        backCamera.stop()
        waitFor { back.seen.count { it == "stopped" } == 2 }
        // The real-time sleep and a final looper idle let any late callback arrive before the
        // start count is checked.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        // The switcher's listener left the old camera: stopping it again starts nothing.
        assertEquals(1, front.seen.count { it == "started" })
    }
}
