/*
 * Robolectric tests of the face-verification pages. Most tests build FaceVerifyActivity and send
 * it straight to the result page with a bundle of arguments. They then click a button, pause and
 * stop the activity, or send back, and check both the views shown and the ResultParams that reach
 * the listener registered with VerifyProcess. Two tests instead let the flash page run, one on a
 * stub front camera and one with no camera at all. JUnit 4 makes a new instance per test, so the
 * init block registers a fresh results list and empties the installed cameras before each one.
 */
package com.webank.facelight.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import analytics.EventReporter
import app.security.AesCipher
import app.security.RandomUtils
import com.webank.facelight.R
import com.webank.facelight.process.VerifyProcess
import com.webank.facelight.ui.FaceVerifyActivity
import com.webank.mbank.wecamera.config.feature.CameraFacing
import com.webank.mbank.wecamera.config.feature.Size
import com.webank.mbank.wecamera.hardware.v1.V1Camera
import device.V1Device
import facesdk.camera.CameraFeatureConfig
import model.ResultParams
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FacePagesTest {
    /**
     * Every result the listener hands over, in order of arrival; tests count them or read the last
     * few, so a page that reported twice on one exit would show here.
     */
    private val results = mutableListOf<ResultParams>()
    /**
     * Controller of the activity built most recently; later pause and stop calls act on that
     * activity alone, not on ones built earlier in the same test.
     */
    private lateinit var host: ActivityController<FaceVerifyActivity>

    init {
        // The order number given here is the one the success test expects back as orderNo.
        VerifyProcess.getInstance().start("order1") { results += it }
        // Only cameras a test adds itself are present: the live-step test installs one, and the
        // flash-failure test relies on there being none so that opening the camera fails.
        V1Device.installed.clear()
    }

    /**
     * Builds a fresh activity, replaces its first page with the result page and returns that
     * page's view. isRetry starts as "1", and a pair with the same key overwrites it because pairs
     * are written afterwards; page("isRetry" to "0") leaves "0".
     */
    private fun page(vararg args: Pair<String, Any>): View {
        host = Robolectric.buildActivity(FaceVerifyActivity::class.java).setup()
        host.get().transitTo(FaceVerifyActivity.Step.FaceResultFragment, Bundle().apply {
            putString("isRetry", "1")
            // Boolean values go in with putBoolean; every other value must be a String, or the
            // cast throws ClassCastException.
            args.forEach { (k, v) -> if (v is Boolean) putBoolean(k, v) else putString(k, v as String) }
        })
        // transitTo commits with commitNow, so the result page's view exists here; single() fails
        // the test if more than one fragment is attached.
        return host.get().supportFragmentManager.fragments.single().requireView()
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Each round idles the main looper so work posted to it, such as the camera's preview and
        // error callbacks, gets to run.
        while (!what() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // The condition is checked once more, so a timeout fails the test rather than falling
        // through.
        assertTrue(what())
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Only the view's own visibility is compared, so a visible view inside a hidden parent still
     * counts as shown.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun successIsReportedOnce() {
        // The similarity goes in as "95" and is expected back unchanged in the report, with the
        // order number from init.
        val view = page("FACE_UPLOAD_VERIFY_SUCCESS" to true, "sign" to "s1", "similiraty" to "95")
        assertEquals("验证成功", view.text(R.id.tip_type))
        assertTrue(view.shown(R.id.verify_result_sucess) && view.shown(R.id.complete_button))
        assertFalse(view.shown(R.id.reasonLl))
        view.findViewById<View>(R.id.complete_button).performClick()
        // Leaving after the click must not add a second report, so the count below stays 1.
        host.pause().stop()
        assertEquals(1, results.size)
        assertTrue(results[0].isSuccess)
        assertEquals("order1" to "95", results[0].orderNo to results[0].similarity)
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun localFailureSplitsItsReasonsAndLimitsRetries() {
        // The message holds three reasons joined by ';', each expected in its own reason view in
        // the same order.
        val view = page("faceLocalError" to true, "faceShowMsg" to "光线太暗;请正对屏幕;重试", "faceCode" to "41001")
        assertEquals("验证失败", view.text(R.id.tip_type))
        assertEquals(listOf("光线太暗", "请正对屏幕", "重试"), listOf(R.id.reason, R.id.reason2, R.id.reason3).map { view.text(it) })
        assertTrue(view.shown(R.id.retry_button) && view.shown(R.id.exit_button))
        view.findViewById<View>(R.id.exit_button).performClick()
        host.pause().stop()
        // A local failure is expected under the native-process domain, carrying the faceCode
        // passed in.
        assertEquals("WBFaceErrorDomainNativeProcess" to "41001", results.single().error.domain to results.single().error.code)
        // At a count of 3, retry is expected hidden even with the default isRetry "1".
        VerifyProcess.getInstance().retryCount = 3
        assertFalse(page("faceLocalError" to true, "faceShowMsg" to "超时").shown(R.id.retry_button))
        // The count is still 3 and isRetry is "0": retry stays hidden and the exit button shows
        // the exit-verification label.
        val noRetry = page("faceLocalError" to true, "faceShowMsg" to "超时", "isRetry" to "0")
        assertFalse(noRetry.shown(R.id.retry_button))
        assertEquals("退出验证", noRetry.text(R.id.exit_button))
    }

    @Test
    fun remoteFailureShowsTheServersReasons() {
        // With this code the page is expected to show the generic request-failure text instead of
        // faceMsg, and no second reason.
        val network = page("faceCode" to "51100", "faceMsg" to "timeout")
        assertEquals(network.context.getString(R.string.wbcf_request_fail), network.text(R.id.reason))
        assertFalse(network.shown(R.id.reason2))
        host.pause().stop()
        assertEquals("WBFaceErrorDomainCompareNetwork", results.last().error.domain)
        // With this code, faceMsg is split on ';' into the first two reason views, and the third
        // stays hidden.
        val server = page("faceCode" to "66660004", "faceMsg" to "不是本人;请本人操作")
        assertEquals("不是本人" to "请本人操作", server.text(R.id.reason) to server.text(R.id.reason2))
        assertFalse(server.shown(R.id.reason3))
        // Without a faceCode the generic error text replaces faceMsg on screen, while the check
        // below expects the raw faceMsg as the reported reason.
        val noCode = page("faceMsg" to "检测失败")
        assertEquals(noCode.context.getString(R.string.wbcf_error_msg), noCode.text(R.id.reason))
        // Without a code, leaving by stop, exit or back reports the server failure.
        host.pause().stop()
        // Each page call builds its own activity, so the three exits come from separate pages and
        // add one result apiece.
        page("faceMsg" to "检测失败").findViewById<View>(R.id.exit_button).performClick()
        page("faceMsg" to "检测失败").also { shadowOf(Looper.getMainLooper()).idle() }.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(List(3) { "WBFaceErrorDomainCompareServer" to "检测失败" }, results.takeLast(3).map { it.error.domain to it.error.reason })
    }

    @Test
    fun unverifiedFaceShowsTheRemoteFailureWhoseRetryGoesBackToTheLiveStep() {
        val front = V1Camera(CameraFacing.FRONT, 270, CameraFeatureConfig(listOf(Size(640, 480)), listOf(Size(640, 480)), listOf(Size(640, 480)), listOf("auto"), listOf("off")))
        V1Device.installed += front
        host = Robolectric.buildActivity(FaceVerifyActivity::class.java).setup()
        waitFor { front.device?.previewing == true }
        // The frame's bytes are not read: the first frame posts compare, which, with verified left
        // false, leads to the remote-failure page.
        front.device.deliverFrame(ByteArray(8))
        waitFor { host.get().step == FaceVerifyActivity.Step.FaceResultFragment }
        val view = host.get().supportFragmentManager.fragments.single().requireView()
        assertEquals("验证失败" to "人脸比对未通过", view.text(R.id.tip_type) to view.text(R.id.reason))
        // Retry is expected to return to the live step with a new flash page, count one retry and
        // report nothing yet.
        view.findViewById<View>(R.id.retry_button).performClick()
        assertEquals(FaceVerifyActivity.Step.FaceLiveFragment, host.get().step)
        assertTrue(host.get().supportFragmentManager.fragments.single() is FaceVerifyFragment)
        assertEquals(1, VerifyProcess.getInstance().retryCount)
        assertTrue(results.isEmpty())
        assertTrue(EventReporter.getInstance().events.contains("resultpage_retry_clicked:retryCount=1"))
    }

    @Test
    fun flashFailureDialogRetriesThenReportsTheFailure() {
        // No camera is installed, so opening one fails and the error listener posts the failure
        // dialog.
        val activity = Robolectric.buildActivity(FaceVerifyActivity::class.java).setup().get()
        val flash = activity.supportFragmentManager.fragments.single() as FaceVerifyFragment
        waitFor { flash.dialog?.isShowing == true }
        val dialog = flash.dialog
        assertEquals(activity.getString(R.string.wbcf_open_camera_fail), shadowOf(dialog).title)
        // The positive button retries: the page is expected to be retrying and to show the same
        // dialog again once the next open fails.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flash.retrying)
        waitFor { dialog.isShowing }
        assertSame(dialog, flash.dialog)
        // The negative button quits, which should report one failure with code "1" and the
        // open-camera message, then finish the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val error = results.single().error
        assertEquals("1" to activity.getString(R.string.wbcf_open_camera_fail_msg), error.code to error.desc)
        assertTrue(activity.isFinishing)
        assertTrue(EventReporter.getInstance().events.containsAll(listOf("facepage_get_flash_res_retry", "facepage_get_flash_res_quit")))
    }

    @Test
    fun aesRoundTripsAndRandomKeys() {
        val key = "0123456789abcdef".toByteArray()
        // Three constructions are each expected to round-trip both text and bytes under the same
        // 16-byte key.
        for (cipher in listOf(AesCipher("fedcba9876543210"), AesCipher(""), AesCipher())) {
            val secret = cipher.encrypt("实名信息", "UTF-8", key)
            assertNotEquals("实名信息", String(secret))
            assertEquals("实名信息", String(cipher.decrypt(secret, key), Charsets.UTF_8))
            assertArrayEquals(byteArrayOf(1, 2, 3), cipher.decrypt(cipher.encrypt(byteArrayOf(1, 2, 3), key), key))
        }
        assertEquals("ItdzfwvGcrpuLlwz", AesCipher("").ivParameter)
        // The generated key is expected to be 16 characters, exactly 10 of them digits.
        val random = AesCipher.generateRandomKey()
        assertEquals(16, random.length)
        assertEquals(10, random.count { it.isDigit() })
        assertTrue(RandomUtils.randomLetters(12).matches(Regex("[A-Za-z]{12}")))
        assertTrue(RandomUtils.randomDigits(10).matches(Regex("[0-9]{10}")))
        // Twenty draws of six digits give 120 digits; with uniform digits the chance that none is
        // 6 or above is 0.6^120, about 2e-27.
        assertTrue((1..20).joinToString("") { RandomUtils.randomDigits(6) }.any { it >= '6' })
        // randomInt(6) is expected to exclude 6 itself.
        assertTrue(RandomUtils.randomInt(6) in 0..5)
    }
}
