/*
 * Checks the app's small UI and utility helpers under Robolectric: tip toasts and their timers,
 * window and system bar flags, notifications, IP address lookup, emoji handling, the pay flag,
 * XAPK installation, entry animations and data-binding adapters. Time-based behaviour is driven by
 * advance, which moves the paused main looper's clock forward and runs whatever falls due, so
 * timers fire only when a test calls it. Activities come from activity(), which runs MainActivity
 * through setup before they are used.
 */
package com.dravovel.mobileirdc.utils

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.animation.*
import app.binding.*
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.*
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.ui.activity.MainActivity
import com.dravovel.mobileirdc.ui.activity.VersionInfoBean
import com.google.gson.Gson
import java.io.File
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UiUtilitiesTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Runs the main-looper tasks that fall due within ms milliseconds of simulated time; no real
     * time passes.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun activity(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun tipToastsShowTheirTextAndCancelAfterTheirTime() {
        ToastTips.showRttTips(app, "延迟高", Gravity.TOP, 0, 20)
        val rtt = ShadowToast.getLatestToast()
        assertEquals("延迟高", rtt.view!!.findViewById<TextView>(R.id.tips_info).text)
        assertEquals(Gravity.TOP, rtt.gravity)
        // The RTT tip must still show at 2900 ms and be cancelled by 3100 ms, which pins its
        // lifetime between the two.
        advance(2900)
        assertFalse(shadowOf(rtt).isCancelled)
        advance(200)
        assertTrue(shadowOf(rtt).isCancelled)
        ToastTips.showFileUpdateTips(app, "更新中")
        val update = ShadowToast.getLatestToast()
        // The file-update tip is cancelled within 1000 ms.
        advance(1000)
        assertTrue(shadowOf(update).isCancelled)
        ToastTips.showGameLoadingErrorTips(app, "加载失败")
        val error = ShadowToast.getLatestToast()
        // The game-loading error tip sits at a y offset of 70, and dismissTips cancels it at once
        // without any time passing.
        assertEquals(70, error.yOffset)
        ToastTips.dismissTips()
        assertTrue(shadowOf(error).isCancelled)
    }

    @Test
    fun barsGoImmersive() {
        val window = activity().window
        WindowUiHelper.setImmersiveMode(window)
        val flags = window.decorView.systemUiVisibility
        val wanted = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Masks with wanted so that other flags set on the decor view do not affect the check.
        assertEquals(wanted, flags and wanted)
        val other = activity()
        SystemBarHelper.makeBarsTransparent(other.window)
        // A status bar colour of 0 is fully transparent ARGB.
        assertEquals(0, other.window.statusBarColor)
        // The default Robolectric configuration is not in night mode, so this must be false.
        assertFalse(SystemBarHelper.isSystemDarkMode(app))
    }

    @Test
    fun connectionNotificationsArePostedOnTheirChannels() {
        val manager = app.getSystemService(NotificationManager::class.java)
        NotificationHelper.showConnectCloseNotification(app)
        NotificationHelper.showRemoteConnectedNotification(app)
        val posted = shadowOf(manager).allNotifications
        assertEquals(2, posted.size)
        val closed = shadowOf(manager).getNotification(NotificationHelper.CONNECT_CLOSE_NOTIFICATION_ID)
        // The close notification is checked by its id, channel and text; the remote-connected one
        // is checked only through its channel being created.
        assertEquals("WebSock_connect_error_close", closed.channelId)
        assertEquals(app.getString(R.string.connect_close_to_app_reconnect), shadowOf(closed).contentText)
        assertNotNull(manager.getNotificationChannel("remote_connect"))
        NotificationHelper.cancelNotification(app, NotificationHelper.CONNECT_CLOSE_NOTIFICATION_ID)
        assertNull(shadowOf(manager).getNotification(NotificationHelper.CONNECT_CLOSE_NOTIFICATION_ID))
    }

    @Test
    fun ipAddressPattern() {
        assertTrue(IpAddressUtils.isIpAddress("192.168.1.20"))
        // A leading 0 octet, only three octets and an IPv6 address are all rejected.
        assertFalse(IpAddressUtils.isIpAddress("0.1.2.3"))
        assertFalse(IpAddressUtils.isIpAddress("1.2.3"))
        assertFalse(IpAddressUtils.isIpAddress("fe80::1"))
        fun nic(name: String, vararg ips: String) = Mockito.mock(NetworkInterface::class.java).also {
            Mockito.`when`(it.name).thenReturn(name)
            // thenAnswer builds a fresh enumeration on each call, since an Enumeration can be
            // walked only once.
            Mockito.`when`(it.inetAddresses).thenAnswer { Collections.enumeration(ips.map(InetAddress::getByName)) }
        }
        // The static mock lasts only inside use, so NetworkInterface is real again once the block
        // ends.
        Mockito.mockStatic(NetworkInterface::class.java).use { nics ->
            nics.`when`<Any> { NetworkInterface.getNetworkInterfaces() }
                .thenAnswer { Collections.enumeration(listOf(nic("eth0", "10.1.1.1"), nic("wlan0", "fe80::1", "192.168.3.7"))) }
            assertEquals("192.168.3.7", IpAddressUtils.getIpAddress())
            nics.`when`<Any> { NetworkInterface.getNetworkInterfaces() }.thenAnswer { Collections.enumeration(listOf(nic("eth0", "10.1.1.1"))) }
            // With only eth0 left the result is the empty string, not null.
            assertEquals("", IpAddressUtils.getIpAddress())
        }
    }

    @Test
    fun emojiAndAndroidHelpers() {
        assertTrue(AndroidUtils.hasEmoji("ok\uD83D\uDE00"))
        // A digit followed by the combining keycap mark counts as an emoji, while a lone high
        // surrogate, as checked below, does not.
        assertTrue(AndroidUtils.hasEmoji("1\u20E3"))
        assertFalse(AndroidUtils.hasEmoji("普通文字"))
        assertFalse(AndroidUtils.hasEmoji("a\uD83D"))
        // The two-unit emoji becomes "11".
        assertEquals("ok11", AndroidUtils.replaceEmoji("ok\uD83D\uDE00"))
        val plain = "no emoji"
        // Text without emoji comes back as the very same instance.
        assertSame(plain, AndroidUtils.replaceEmoji(plain))
        assertFalse(AndroidUtils.isValidApk(app, File(app.cacheDir, "none.apk").path))
        var asked = false
        // With notifications turned off, checkNotificationPermission must call onPushOpen.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        AndroidUtils.checkNotificationPermission(app, object : AndroidUtils.PushOpenListener {
            override fun onPushOpen() { asked = true }
        })
        assertTrue(asked)
    }

    @Test
    fun payStateFlag() {
        // PayState is process-wide, so the test ends by clearing it back to unpaid.
        assertEquals(PayState.unpaidState, PayState.payState)
        PayState.setPaidState()
        assertEquals(PayState.paidState, PayState.payState)
        PayState.clearPayState()
        assertEquals(PayState.unpaidState, PayState.payState)
    }

    /**
     * Writes a zip at a fixed cache path in which every entry holds its own name as content, so an
     * extracted file's text shows which entry it came from.
     */
    private fun xapk(vararg entries: String) = File(app.cacheDir, "game.xapk").also { file ->
        ZipOutputStream(file.outputStream()).use { zip -> entries.forEach { zip.putNextEntry(ZipEntry(it)); zip.write(it.toByteArray()); zip.closeEntry() } }
    }

    /**
     * The executor lambda runs the task on the test thread at once; advance then delivers what it
     * posted to the main looper, and the states come back in the order they were reported.
     */
    private fun install(file: File): List<XApkInstallState> {
        val states = mutableListOf<XApkInstallState>()
        XApkInstallTask(file, "com.game", object : XApkInstallCoreListener {
            override fun onInstallStateChanged(installState: XApkInstallState) { states += installState }
        }).executeOnExecutor({ it.run() })
        advance(10)
        return states
    }

    @Test
    fun xapkIsUnzippedItsObbMovedAndItsApkInstalled() {
        val root = Environment.getExternalStorageDirectory()
        // The last entry names a path above the archive root, and it must not be written outside
        // the extraction directory.
        val states = install(xapk("game.apk", "manifest.json", "Android/obb/com.game/main.obb", "../escaped.txt"))
        assertEquals(listOf(XApkInstallState.INSTALL_LOADING, XApkInstallState.UNZIP_ING, XApkInstallState.INSTALL_SUCCESS), states)
        // The obb entry is moved under external storage at its own relative path.
        assertEquals("Android/obb/com.game/main.obb", File(root, "Android/obb/com.game/main.obb").readText())
        assertFalse(File(root, "escaped.txt").exists())
        // The extracted manifest is not left in the XAPK_Installer directory.
        assertFalse(File(root, "XAPK_Installer/manifest.json").exists())
        // The apk is handed on as an ACTION_VIEW activity start.
        val installIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installIntent.action)
        // An archive without an apk fails after unzipping, one with only an apk succeeds, and a
        // missing file fails after the same loading and unzipping states.
        assertEquals(listOf(XApkInstallState.INSTALL_LOADING, XApkInstallState.UNZIP_ING, XApkInstallState.INSTALL_FAILED), install(xapk("Android/obb/com.game/main.obb")))
        assertEquals(XApkInstallState.INSTALL_SUCCESS, install(xapk("game.apk")).last())
        assertEquals(listOf(XApkInstallState.INSTALL_LOADING, XApkInstallState.UNZIP_ING, XApkInstallState.INSTALL_FAILED), install(File(app.cacheDir, "missing.xapk")))
    }

    @Test
    fun entryAnimationsReachTheirEndValues() {
        val view = View(activity())
        ScaleAnimation().animate(view)
        SlideFromLeft().animate(view)
        // 400 ms brings the scale to 1 and the left slide to translation 0.
        advance(400)
        assertEquals(1f, view.scaleX)
        assertEquals(0f, view.translationX)
        for (effect in listOf(SlideFromRight(), SlideFromBottom(), FadeAnimation())) effect.animate(view)
        advance(1000)
        assertEquals(0f, view.translationY)
        assertEquals(1f, view.alpha)
    }

    @Test
    fun bindingAdaptersSetTextsAndVisibility() {
        val text = TextView(app)
        setDiscountPercentage(text, VersionInfoBean(price = "80", original_price = "100"))
        // The discount is 1 - price/original_price shown as a negative percent: 80 of 100 gives
        // -20%.
        assertEquals("-20%", text.text)
        setDiscountPercentage(text, VersionInfoBean(price = "20", original_price = "30"))
        // 20 of 30 leaves 33.3%, shown as -34%, so the figure is rounded up.
        assertEquals("-34%", text.text)
        setDiscountPercentage(text, VersionInfoBean())
        // A bean without prices leaves the previous text as it was.
        assertEquals("-34%", text.text)
        setOnlineTime(text, 3725)
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, written as zero-padded hours, minutes
        // and seconds.
        assertEquals("01:02:05", text.text)
        setSignItemMessage(text, "第1天", true)
        assertEquals("已签", text.text)
        val view = View(app)
        // A zero count hides the dot and a count of 2 shows it.
        setRedDotVisibility(view, 0, false, false)
        assertEquals(View.GONE, view.visibility)
        setRedDotVisibility(view, 2, false, false)
        assertEquals(View.VISIBLE, view.visibility)
        setRedDotVisibility(view, 0, false, false)
        // The dot is reset to hidden first, so a visible dot here comes from the true flag alone
        // with a zero count.
        setRedDotVisibility(view, 0, true, false)
        assertEquals(View.VISIBLE, view.visibility)
        // A task with status 2 hides the view and one with status 1 shows it.
        setUserCenterTaskVisibility(view, false, Gson().fromJson("""{"info":[{"status":2}]}""", TaskCenterData::class.java))
        assertEquals(View.GONE, view.visibility)
        setUserCenterTaskVisibility(view, false, Gson().fromJson("""{"info":[{"status":1}]}""", TaskCenterData::class.java))
        assertEquals(View.VISIBLE, view.visibility)
        setGone(view, true)
        assertEquals(View.GONE, view.visibility)
        val image = ImageView(app)
        // A null URL leaves the image with no drawable.
        setImageUrl(image, null)
        assertNull(image.drawable)
    }
}
