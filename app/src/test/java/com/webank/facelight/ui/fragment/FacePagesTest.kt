package com.webank.facelight.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import analytics.EventReporter
import app.security.AesCipher
import app.security.RandomUtils
import com.webank.facelight.R
import com.webank.facelight.process.VerifyProcess
import com.webank.facelight.ui.FaceVerifyActivity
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
    private val results = mutableListOf<ResultParams>()
    private lateinit var host: ActivityController<FaceVerifyActivity>

    init {
        VerifyProcess.getInstance().start("order1") { results += it }
    }

    private fun page(vararg args: Pair<String, Any>): View {
        host = Robolectric.buildActivity(FaceVerifyActivity::class.java).setup()
        val page = FaceResultFragment().apply {
            arguments = Bundle().apply {
                putString("isRetry", "1")
                args.forEach { (k, v) -> if (v is Boolean) putBoolean(k, v) else putString(k, v as String) }
            }
        }
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.custom, page).commitNow()
        return page.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun successIsReportedOnce() {
        val view = page("FACE_UPLOAD_VERIFY_SUCCESS" to true, "sign" to "s1", "similiraty" to "95")
        assertEquals("验证成功", view.text(R.id.tip_type))
        assertTrue(view.shown(R.id.verify_result_sucess) && view.shown(R.id.complete_button))
        assertFalse(view.shown(R.id.reasonLl))
        view.findViewById<View>(R.id.complete_button).performClick()
        host.pause().stop()
        assertEquals(1, results.size)
        assertTrue(results[0].isSuccess)
        assertEquals("order1" to "95", results[0].orderNo to results[0].similarity)
        assertTrue(host.get().isFinishing)
    }

    @Test
    fun localFailureSplitsItsReasonsAndLimitsRetries() {
        val view = page("faceLocalError" to true, "faceShowMsg" to "光线太暗;请正对屏幕;重试", "faceCode" to "41001")
        assertEquals("验证失败", view.text(R.id.tip_type))
        assertEquals(listOf("光线太暗", "请正对屏幕", "重试"), listOf(R.id.reason, R.id.reason2, R.id.reason3).map { view.text(it) })
        assertTrue(view.shown(R.id.retry_button) && view.shown(R.id.exit_button))
        view.findViewById<View>(R.id.exit_button).performClick()
        host.pause().stop()
        assertEquals("WBFaceErrorDomainNativeProcess" to "41001", results.single().error.domain to results.single().error.code)
        VerifyProcess.getInstance().retryCount = 3
        assertFalse(page("faceLocalError" to true, "faceShowMsg" to "超时").shown(R.id.retry_button))
        val noRetry = page("faceLocalError" to true, "faceShowMsg" to "超时", "isRetry" to "0")
        assertFalse(noRetry.shown(R.id.retry_button))
        assertEquals("退出验证", noRetry.text(R.id.exit_button))
    }

    @Test
    fun remoteFailureShowsTheServersReasons() {
        val network = page("faceCode" to "51100", "faceMsg" to "timeout")
        assertEquals(network.context.getString(R.string.wbcf_request_fail), network.text(R.id.reason))
        assertFalse(network.shown(R.id.reason2))
        host.pause().stop()
        assertEquals("WBFaceErrorDomainCompareNetwork", results.last().error.domain)
        val server = page("faceCode" to "66660004", "faceMsg" to "不是本人;请本人操作")
        assertEquals("不是本人" to "请本人操作", server.text(R.id.reason) to server.text(R.id.reason2))
        assertFalse(server.shown(R.id.reason3))
        val noCode = page("faceMsg" to "检测失败")
        assertEquals(noCode.context.getString(R.string.wbcf_error_msg), noCode.text(R.id.reason))
    }

    @Test
    fun retryGoesBackToTheLivenessStepWithoutReporting() {
        val view = page("faceLocalError" to true, "faceShowMsg" to "超时", "faceCode" to "1")
        view.findViewById<View>(R.id.retry_button).performClick()
        assertEquals(FaceVerifyActivity.Step.FaceLiveFragment, host.get().step)
        assertEquals(1, VerifyProcess.getInstance().retryCount)
        assertTrue(results.isEmpty())
        assertTrue(EventReporter.getInstance().events.contains("resultpage_retry_clicked:retryCount=1"))
    }

    @Test
    fun flashFailureDialogRetriesOrReportsTheLatestFailure() {
        val activity = Robolectric.buildActivity(FaceVerifyActivity::class.java).setup().get()
        activity.transitTo(FaceVerifyActivity.Step.FaceLiveFragment, Bundle())
        val flash = activity.supportFragmentManager.fragments.single() as FaceVerifyFragment
        ErrorDialogTask(flash, "检测失败", "请重试", "41003", "e1", "d1").run()
        val dialog = flash.dialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flash.retrying)
        assertEquals(2, flash.flashStarts)
        ErrorDialogTask(flash, "检测失败", "光线不足", "41004", "e2", "d2").run()
        assertSame(dialog, flash.dialog)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("41004" to "光线不足", results.single().error.code to results.single().error.desc)
        assertTrue(EventReporter.getInstance().events.containsAll(listOf("facepage_get_flash_res_retry", "facepage_get_flash_res_quit")))
    }

    @Test
    fun aesRoundTripsAndRandomKeys() {
        val key = "0123456789abcdef".toByteArray()
        for (cipher in listOf(AesCipher("fedcba9876543210"), AesCipher(""), AesCipher())) {
            val secret = cipher.encrypt("实名信息", "UTF-8", key)
            assertNotEquals("实名信息", String(secret))
            assertEquals("实名信息", String(cipher.decrypt(secret, key), Charsets.UTF_8))
            assertArrayEquals(byteArrayOf(1, 2, 3), cipher.decrypt(cipher.encrypt(byteArrayOf(1, 2, 3), key), key))
        }
        assertEquals("ItdzfwvGcrpuLlwz", AesCipher("").ivParameter)
        val random = AesCipher.generateRandomKey()
        assertEquals(16, random.length)
        assertEquals(10, random.count { it.isDigit() })
        assertTrue(RandomUtils.randomLetters(12).matches(Regex("[A-Za-z]{12}")))
        assertTrue(RandomUtils.randomDigits(10).matches(Regex("[0-9]{10}")))
        assertTrue(RandomUtils.randomInt(6) in 0..5)
    }
}
