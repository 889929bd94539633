/*
 * Drives the in-app web pages through Robolectric against a local BackendServer: the order,
 * record, play-night and privacy activities, their WebView clients, popup dismiss callbacks and
 * two fragment helpers. Each page's WebView is found as the last child of its linear_layout. The
 * JavaScript object the page registered under the name android is invoked by reflection, in place
 * of calls a loaded page would make. Work the bridge posts to the main looper runs only when idle
 * is called, so each bridge call is followed by idle before its effect is checked.
 */
package com.dravovel.mobileirdc.web

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.http.SslError
import android.os.Looper
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.network.ApiUrls
import com.dravovel.mobileirdc.ui.activity.MainActivity
import com.dravovel.mobileirdc.ui.activity.memberprivilege.MemberPrivilegeDismissCallbackFirst
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragmentSpecialViewModelFactory
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.HangUpSettingsFragmentSpecialViewModelStore
import com.dravovel.mobileirdc.ui.activity.web.*
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /**
     * Started per test instance and stopped after each test; the order test points
     * ApiUrls.BASE_URL at its url.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    private fun Activity.webView() = findViewById<LinearLayout>(R.id.linear_layout).let { it.getChildAt(it.childCount - 1) as WebView }
    private fun Activity.bridge(): Any = shadowOf(webView()).getJavascriptInterface("android")
    /**
     * Invokes the first public method with that name, so the arguments must match that method's
     * parameter types after boxing.
     */
    private fun Any.call(name: String, vararg args: Any): Any? =
        javaClass.methods.first { it.name == name }.invoke(this, *args)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs pending main-looper work first, since the toast is shown from a posted task.
     */
    private fun toast(): String {
        idle()
        // blankj's ToastUtils shows its text in a custom view
        return ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun orderPageGivesUserDataAndAnswersPayments() {
        // Seeds the token and the cached user whose values getUserData must return below.
        SPStaticUtils.put("token", "tk")
        CacheDiskStaticUtils.put("user_info_data", UserInfoData(userId = "u7"))
        ApiUrls.BASE_URL = server.url
        // The backend knows token tk as user u7 with vip_time 30, the value the page must fetch
        // after a successful payment.
        server.users["tk"] = JsonObject().apply { addProperty("user_id", "u7"); addProperty("vip_time", 30) }
        val page = Robolectric.buildActivity(CloudOrderActivity::class.java).setup().get()
        assertEquals(ApiUrls.CLOUD_ORDER_URL, shadowOf(page.webView()).lastLoadedUrl)
        assertEquals(page.getString(R.string.recharge_order), page.binding.toolbarTitle.text)
        val bridge = page.bridge()
        assertEquals("tk", bridge.call("getUserData", "token"))
        assertEquals("u7", bridge.call("getUserData", "userid"))
        // An unknown key returns the empty string.
        assertEquals("", bridge.call("getUserData", "other"))
        bridge.call("payResult", 1)
        idle()
        assertEquals("支付成功", toast())
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 seconds, running main-looper work between sleeps, until the refreshed
        // user info carries vipTime 30; the database must then hold the same value.
        while (page.viewModel.userInfoData.value?.vipTime != 30 && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
        assertEquals(30, AppDatabase.getInstance().userInfoDao().getUserInfo().vipTime)
        bridge.call("payResult", 0)
        idle()
        assertEquals("支付失败", toast())
        bridge.call("aliPay", "https://h5.example/alipay?order=1")
        idle()
        // An aliPay call does not replace the page loaded in the WebView.
        assertEquals(ApiUrls.CLOUD_ORDER_URL, shadowOf(page.webView()).lastLoadedUrl)
        bridge.call("weiXinPay", "https://pay.example/wx")
        idle()
        // Before the package installed below exists, weiXinPay only shows a toast and loads
        // nothing.
        assertEquals("请先安装微信", toast())
        assertEquals(ApiUrls.CLOUD_ORDER_URL, shadowOf(page.webView()).lastLoadedUrl)
        shadowOf(page.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        bridge.call("weiXinPay", "https://pay.example/wx")
        idle()
        // Once the package is installed, the pay URL loads in the WebView with the Referer header
        // asserted below.
        assertEquals("https://pay.example/wx", shadowOf(page.webView()).lastLoadedUrl)
        assertEquals("http://app.example", shadowOf(page.webView()).lastAdditionalHttpHeaders["Referer"])
        val wechat = "weixin://wap/pay?prepayid=wx1"
        // A weixin-scheme URL is taken out of the WebView and started as an ACTION_VIEW activity;
        // generateSequence drains the started-activity stack down to its last entry.
        assertTrue(shadowOf(page.webView()).webViewClient.shouldOverrideUrlLoading(page.webView(), wechat))
        assertEquals(Intent.ACTION_VIEW to wechat, generateSequence { shadowOf(page).nextStartedActivity }.last().let { it.action to it.dataString })
    }

    @Test
    fun recordPageCarriesTheStoredUserId() {
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "u9"))
        val page = Robolectric.buildActivity(CloudRecordActivity::class.java).setup().get()
        // The user id from the database is appended as a user_id query parameter.
        assertEquals(ApiUrls.CLOUD_RECORD_URL + "?user_id=u9", shadowOf(page.webView()).lastLoadedUrl)
    }

    @Test
    fun playNightOpensThePurchaseScreenAndReloadsOnlyWhenPaid() {
        SPStaticUtils.put("token", "tk2")
        val controller = Robolectric.buildActivity(PlayNightActivity::class.java).setup()
        val page = controller.get()
        val url = shadowOf(page.webView()).lastLoadedUrl
        // The play-night page opens at its freeNight fragment route.
        assertTrue(url.endsWith("#/freeNight"))
        assertEquals("tk2", page.bridge().call("getUserData", "token"))
        // Another site does not load where the bridge is: the browser opens it.
        assertTrue(shadowOf(page.webView()).webViewClient.shouldOverrideUrlLoading(page.webView(), "https://other.example/x"))
        assertEquals(Intent.ACTION_VIEW to "https://other.example/x", shadowOf(page).nextStartedActivity.let { it.action to it.dataString })
        page.bridge().call("toCloudPay")
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals(CloudPayActivity::class.java.name, started.intent.component!!.className)
        // toCloudPay starts CloudPayActivity for a result, with source 8 and the page's request
        // code.
        assertEquals(8, started.intent.getIntExtra("source", 0))
        assertEquals(PlayNightActivity.REQUEST_CLOUD_PAY, started.requestCode)
        val unpaid = Robolectric.buildActivity(CloudPayActivity::class.java, started.intent).setup().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).resultCode)
        // Loads a marker page so that a reload of the original URL can be told apart from nothing
        // happening.
        page.webView().loadUrl("about:blank")
        // A cancelled result must leave the marker page in place.
        shadowOf(page).receiveResult(started.intent, shadowOf(unpaid).resultCode, null)
        assertEquals("about:blank", shadowOf(page.webView()).lastLoadedUrl)
        // With the static paid flag set, the pay screen's result makes the page reload its
        // original URL; finally clears the flag so other tests see it false.
        CloudPayActivity.paid = true
        try {
            val paid = Robolectric.buildActivity(CloudPayActivity::class.java, started.intent).setup().get()
            shadowOf(page).receiveResult(started.intent, shadowOf(paid).resultCode, null)
        } finally {
            CloudPayActivity.paid = false
        }
        assertEquals(url, shadowOf(page.webView()).lastLoadedUrl)
        controller.destroy()
    }

    @Test
    fun privacyPageLoadsItsUrlFromItsStart() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // start only launches the intent, so the page is then built from that intent to check what
        // it loads.
        PrivacyProtectionActivity.start(home)
        val intent = shadowOf(home).nextStartedActivity
        val page = Robolectric.buildActivity(PrivacyProtectionActivity::class.java, intent).setup().get()
        assertEquals(page.getString(R.string.secret_url), shadowOf(page.webView()).lastLoadedUrl)
        assertEquals(page.getString(R.string.privacy_protection_agreement), page.binding.toolbarTitle.text)
    }

    @Test
    fun webClientsCancelSslErrorsAndKeepLinks() {
        val view = WebView(RuntimeEnvironment.getApplication())
        // Each client must cancel on an SSL error, even with a null error object, and keep https
        // links inside the WebView.
        for (client in listOf(PrivacyWebViewClient(), PlayNightWebViewClient(), CloudOrderActivity.CloudOrderWebViewClient(), CloudRecordActivity.CloudRecordWebViewClient())) {
            var cancelled = false
            client.onReceivedSslError(view, object : SslErrorHandler() {
                override fun cancel() { cancelled = true }
            }, null as SslError?)
            assertTrue(cancelled)
            assertFalse(client.shouldOverrideUrlLoading(view, "https://h5.example/next"))
        }
    }

    @Test
    fun dismissCallbacksDismissTheirPopup() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (callback in listOf(BuKaYunMallPopupDismissListener(), BuKaYunMallPopupDismissListener2(), CloudPayPopupDismissListener(), CloudPayPopupDismissListener2())) {
            val popup = BasePopupView(home).apply { popupCallback = callback }.show()
            // Clicking the popup must dismiss it through its callback and remove it from its
            // parent view.
            popup.performClick()
            assertFalse(popup.isShow)
            assertNull(popup.parent)
        }
        val popup = BasePopupView(home).show()
        // Called directly instead of through a popup callback, onDismiss still dismisses the popup
        // passed in.
        MemberPrivilegeDismissCallbackFirst().onDismiss(popup)
        assertFalse(popup.isShow)
    }

    @Test
    fun fragmentsShareTheActivityViewModels() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it has an activity before the helpers
        // run.
        home.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // Invoking each helper yields the hosting activity's own ViewModelStore and default
        // factory, so fragments share the activity's view models.
        assertSame(home.viewModelStore, HangUpSettingsFragmentSpecialViewModelStore(fragment)())
        assertSame(home.defaultViewModelProviderFactory, GameArchiveFragmentSpecialViewModelFactory(fragment)())
    }
}
