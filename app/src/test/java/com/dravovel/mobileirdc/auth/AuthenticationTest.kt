/*
 * Drives the identity-check page end to end under Robolectric against a local BackendServer. Each
 * test signs in first, with a saved token, the user on the server and a matching database row. It
 * then opens AuthenticationActivity from a started MainActivity, fills in the name and number,
 * submits, and waits on the main looper for a popup, a toast or a started activity.
 * server.identities maps each number to the user it is bound to, so a test can preset a conflict
 * or check a binding. With vipStatus 1 a valid submit binds directly; with 2 the tests expect the
 * face step or a signing failure.
 */
package com.dravovel.mobileirdc.auth

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.AppViewModel
import com.dravovel.mobileirdc.app.utils.authentication.IdCardValidator
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.network.ApiUrls
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity
import com.dravovel.mobileirdc.ui.activity.AuthenticationInfoActivity
import com.dravovel.mobileirdc.ui.dialog.AuthenticationResultDialog
import com.google.gson.JsonObject
import com.webank.facelight.api.WbCloudFaceVerifySdk
import com.webank.facelight.ui.FaceVerifyActivity
import com.webank.facelight.ui.fragment.FaceVerifyFragment
import com.webank.mbank.wecamera.config.feature.CameraFacing
import com.webank.mbank.wecamera.config.feature.Size
import com.webank.mbank.wecamera.hardware.v1.V1Camera
import device.V1Device
import facesdk.camera.CameraFeatureConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {
    /**
     * Built for each test instance, so bindings and users never carry over between tests.
     */
    private val server = BackendServer().start()
    /**
     * Accepted by IdCardValidator, as idCardRuleAndItsToasts asserts; dropLast(1) gives a
     * 17-character number.
     */
    private val valid = "11010519491231002X"

    @Before
    fun signIn() = signIn(vipStatus = 1)

    private fun signIn(vipStatus: Int) {
        ApiUrls.BASE_URL = server.url
        // The saved token must equal the server.users key below, so that requests resolve to user
        // u1.
        SPStaticUtils.put("token", "tk")
        server.users["tk"] = JsonObject().apply { addProperty("user_id", "u1"); addProperty("vip_status", vipStatus) }
        // The local row mirrors the server's, so the page sees the same vipStatus.
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "u1", vipStatus = vipStatus))
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stop() {
        // The pages observe app-wide channels: a page left open would answer the next test's events.
        opened.forEach { it.pause().stop().destroy() }
        server.stop()
        WbCloudFaceVerifySdk.verified = false
    }

    /**
     * The page is built from the intent that start() hands to MainActivity, so whatever start()
     * puts in that intent arrives.
     */
    private fun open(fromSetting: Boolean = false): AuthenticationActivity {
        val home = Robolectric.buildActivity(com.dravovel.mobileirdc.ui.activity.MainActivity::class.java).setup().get()
        AuthenticationActivity.start(home, fromSetting)
        return Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
    }

    private fun AuthenticationActivity.fill(name: String, id: String) {
        binding.authenticationInputNameEt.setText(name)
        binding.authenticationInputCardEt.setText(id)
    }

    private fun AuthenticationActivity.submit() {
        // Keeps consecutive submits in one test, such as the three in idCardRuleAndItsToasts, at
        // least two seconds apart on SystemClock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // performClick returns false when no listener is set, so this also checks that the button
        // is active.
        assertTrue(binding.authenticationSubmitTv.performClick())
    }

    /**
     * Polls for up to ten seconds of wall time, idling the main looper and sleeping so background
     * threads progress; the final idle and assert fail the test on timeout.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what())
    }

    /**
     * Prefers the message view of a custom toast layout and falls back to the shadow's plain text;
     * the result is null when no toast was shown.
     */
    private fun toastText(): String? = ShadowToast.getLatestToast()?.let {
        it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * The result popup is a view added to the content frame, not a dialog window, so it is
     * searched for among those children.
     */
    private fun AuthenticationActivity.popup() =
        findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map(c::getChildAt).filterIsInstance<AuthenticationResultDialog>().firstOrNull() }

    /**
     * Reads the first TextView inside the popup's first child group.
     */
    private fun AuthenticationResultDialog.text() = ((getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString()

    @Test
    fun submitNeedsANameAndEighteenCharacters() {
        val page = open()
        val tv = page.binding.authenticationSubmitTv
        // 17 characters give no click listener and the color_87 text; 18 characters with a name
        // attach the listener and switch to color_0d, and clearing the name removes it again.
        page.fill("张三", valid.dropLast(1))
        assertFalse(tv.hasOnClickListeners())
        assertEquals(page.getColor(R.color.color_87), tv.currentTextColor)
        page.fill("张三", valid)
        assertTrue(tv.hasOnClickListeners())
        assertEquals(page.getColor(R.color.color_0d), tv.currentTextColor)
        page.fill("", valid)
        assertFalse(tv.hasOnClickListeners())
    }

    @Test
    fun idCardRuleAndItsToasts() {
        // validateEffective returns its input for a valid number, and something else when the last
        // character is changed or two characters are missing.
        assertEquals(valid, IdCardValidator.validateEffective(valid))
        assertNotEquals("11010519491231002Y", IdCardValidator.validateEffective("11010519491231002Y"))
        assertNotEquals("1101051949123100", IdCardValidator.validateEffective("1101051949123100"))
        signIn(vipStatus = 2)
        val page = open()
        // Each input passes the length gate, so the click reaches the page's own checks: a
        // two-space name and eighteen spaces count as empty, and a number failing validation
        // raises the third toast.
        for ((name, id, toast) in listOf(Triple("  ", valid, "用户姓名不能为空"), Triple("张三", " ".repeat(18), "用户证件号不能为空"), Triple("张三", "11010519491231002Y", "用户证件号错误"))) {
            page.fill(name, id)
            page.submit()
            assertEquals(toast, toastText())
        }
    }

    @Test
    fun validSubmitFromSettingsOpensTheInfoPage() {
        val page = open(fromSetting = true)
        page.fill("张三", valid)
        page.submit()
        waitFor { page.popup() != null }
        // The number is now bound to the signed-in user on the server.
        assertEquals("u1", server.identities[valid])
        val popup = page.popup()!!
        assertEquals(page.getString(R.string.authentication_success), popup.text())
        ((popup.getChildAt(0) as ViewGroup).getChildAt(1) as Button).performClick()
        // Clicking the popup's second child, its confirm button, starts the info page when opened
        // from settings.
        val info = shadowOf(page).nextStartedActivity
        assertEquals(AuthenticationInfoActivity::class.java.name, info.component!!.className)
        val shown = Robolectric.buildActivity(AuthenticationInfoActivity::class.java, info).setup().get()
        // The number is masked down to its first and last characters, with 16 stars between them.
        assertEquals("1****************X", shown.findViewById<TextView>(R.id.authentication_info_id_card).text)
        assertEquals("张三", shown.findViewById<TextView>(R.id.authentication_info_name).text)
        assertTrue(page.isFinishing)
    }

    @Test
    fun validSubmitElsewhereSetsTheSuccessFlag() {
        val page = open()
        page.fill("张三", valid)
        page.submit()
        waitFor { page.popup() != null }
        page.popup()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Without fromSetting, dismissing the popup sets the app-wide success flag instead of
        // starting the info page.
        assertEquals(true, page.sharedViewModel().authenticationSuccess().value)
        assertNotEquals(AuthenticationInfoActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
    }

    @Test
    fun numberBoundToAnotherUserShowsTheFailurePopup() {
        // Presetting the binding to another user makes the same submit fail.
        server.identities[valid] = "someone else"
        val page = open()
        page.fill("张三", valid)
        page.submit()
        waitFor { page.popup() != null }
        assertEquals(page.getString(R.string.authentication_failure), page.popup()!!.text())
        page.popup()!!.dismiss()
        assertFalse(page.isFinishing)
    }

    @Test
    fun submitBeforeTheStatusLoadsLeavesNoLoadingShown() {
        // The user row is removed and the app-scoped AppViewModel is created before signing in
        // again, so the row appears only after that model exists.
        AppDatabase.getInstance().userInfoDao().delete()
        ViewModelProvider(RuntimeEnvironment.getApplication() as App)[AppViewModel::class.java]
        signIn(vipStatus = 1)
        val page = open()
        page.fill("张三", valid)
        page.submit()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun networkFailureShowsItsToast() {
        val page = open()
        // Stopping the server after the page opened makes the bind request itself fail.
        server.stop()
        page.fill("张三", valid)
        page.submit()
        waitFor { toastText() == "网络出错~" }
        assertNull(page.popup())
    }

    @Test
    fun failedSignShowsItsToastOnlyOnThatPage() {
        signIn(vipStatus = 2)
        val page = open()
        // With vipStatus 2, the stopped server surfaces as the signing-failure toast.
        server.stop()
        page.fill("张三", valid)
        page.submit()
        waitFor { toastText() == "数据异常" }
        ShadowToast.reset()
        // A second page opened after the reset must not show that toast again.
        open()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(toastText())
    }

    private fun AuthenticationActivity.faceStep(): FaceVerifyActivity {
        var intent: android.content.Intent? = null
        // Drains every started intent on each pass and keeps the last one, waiting until it
        // targets FaceVerifyActivity.
        waitFor { generateSequence { shadowOf(this).nextStartedActivity }.lastOrNull()?.let { intent = it }; intent?.component?.className == FaceVerifyActivity::class.java.name }
        return Robolectric.buildActivity(FaceVerifyActivity::class.java, intent).setup().also { opened += it }.get()
    }

    @Test
    fun faceStepFailsWithoutACameraAndBindsAVerifiedFace() {
        // With no installed camera the face page shows its dialog, and its negative button ends in
        // the camera-failure toast with no binding.
        V1Device.installed.clear()
        signIn(vipStatus = 2)
        val page = open()
        page.fill("张三", valid)
        page.submit()
        val flash = page.faceStep().supportFragmentManager.fragments.single() as FaceVerifyFragment
        waitFor { flash.dialog?.isShowing == true }
        flash.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor { toastText() == "刷脸失败!" + page.getString(R.string.wbcf_open_camera_fail_msg) }
        assertNull(server.identities[valid])
        // Installs a front camera that offers only 640x480 sizes, and the verified flag lets this
        // second run succeed.
        val front = V1Camera(CameraFacing.FRONT, 270, CameraFeatureConfig(listOf(Size(640, 480)), listOf(Size(640, 480)), listOf(Size(640, 480)), listOf("auto"), listOf("off")))
        V1Device.installed += front
        WbCloudFaceVerifySdk.verified = true
        page.submit()
        val host = page.faceStep()
        // The face SDK receives the signed-in user's id.
        assertEquals("u1", WbCloudFaceVerifySdk.getInstance().input!!.openApiUserId)
        waitFor { front.device?.previewing == true }
        // One delivered frame is enough to reach the result fragment.
        front.device.deliverFrame(ByteArray(8))
        waitFor { host.step == FaceVerifyActivity.Step.FaceResultFragment }
        // The complete button closes the face page and leads to the success popup and the binding.
        host.supportFragmentManager.fragments.single().requireView().findViewById<View>(R.id.complete_button).performClick()
        waitFor { page.popup() != null }
        assertEquals(page.getString(R.string.authentication_success), page.popup()!!.text())
        assertEquals("u1", server.identities[valid])
        assertTrue(host.isFinishing)
    }

    @Test
    fun touchOutsideTheFieldsHidesTheKeyboard() {
        val page = open()
        val field = page.binding.authenticationInputNameEt
        field.requestFocus()
        // Sets the activity's current focus through the shadow as well as on the view.
        shadowOf(page).setCurrentFocus(field)
        val imm = page.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(field, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        val at = IntArray(2).also(field::getLocationInWindow)
        val inside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + field.width / 2f, at[1] + field.height / 2f, 0)
        // A tap inside the field keeps the keyboard open; a tap far outside, at 5000, 5000, hides
        // it.
        page.dispatchTouchEvent(inside)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5000f, 5000f, 0))
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
