/*
 * Shows the recharge-order web page inside an AgentWeb view and lets that page drive payment
 * through a JavaScript bridge registered as "android". initView styles the bars and builds the web
 * view. The page then calls the bridge to read the user's token or id, to start an Alipay or
 * WeChat payment, and to report the outcome. Bridge calls arrive off the main thread, so any work
 * that touches the WebView is posted to a main-looper Handler. The activity's pause, resume and
 * destroy events are forwarded to AgentWeb.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.AppInstallUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ParcelCreators
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.data.network.ApiUrls
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.alipay.sdk.util.H5PayResultModel

class CloudOrderActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    /**
     * Built in setupAgentWeb, so it stays null until initView runs; this is why the lifecycle
     * overrides use safe calls.
     */
    private var agentWeb: AgentWeb? = null

    override fun setupToolbar() {
        super.setupToolbar()
        binding.apply {
            setToolbarData(
                ToolbarData(
                    resources.getString(R.string.recharge_order),
                    Color.BLACK,
                    Color.WHITE
                )
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            statusBarDarkFont(true, 0.2F)
            init()
        }
        title = "我的订单"
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { finish() }
        setupAgentWeb()
    }

    private fun setupAgentWeb() {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                this.findViewById<LinearLayout>(R.id.linear_layout),
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)
            .setWebViewClient(CloudOrderWebViewClient())
            .interceptUnkownUrl()
            .createAgentWeb().ready().go(ApiUrls.CLOUD_ORDER_URL)
        // The bridge is registered after go() has started the load. agentWeb was assigned on the
        // line above, so the !! holds here. Page scripts reach the bridge as window.android.
        agentWeb?.jsInterfaceHolder?.addJavaObject(
            "android",
            CloudOrderJsBridge(this, agentWeb!!)
        )
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort =
            true //将图片调整到适合webview的大小
    }

    /**
     * Cancels the request on any SSL certificate error, so a page whose certificate fails is not
     * shown.
     */
    class CloudOrderWebViewClient : WebViewClient() {

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            handler?.cancel()
        }
    }

    /**
     * Exposed to the page's JavaScript as `android`.
     */
    inner class CloudOrderJsBridge(
        private val context: Context,
        private val agent: AgentWeb
    ) {
        /**
         * Main-looper handler that moves WebView work off the thread the JavaScript bridge is
         * called on.
         */
        private val handler: Handler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun aliPay(payInfo: String) {
            // The Alipay SDK intercepts the payment URL and hands its result model to
            // handleReturnUrl.
            PayTask(this@CloudOrderActivity).payInterceptorWithUrl(payInfo, true) {
                handleReturnUrl(this, it)
            }
        }

        /**
         * @param data "userid" 用户ID, "token" 用户token
         * @return 用户数据
         */
        @JavascriptInterface
        fun getUserData(data: String): String {
            // Only two keys get an answer. "token" returns Config.token, and "userid" returns the
            // userId of the user info parcelable cached on disk under "user_info_data". Any other
            // key, for example "name", returns an empty string.
            return when (data) {
                "token" -> Config.token
                "userid" -> CacheDiskStaticUtils.getParcelable(
                    "user_info_data",
                    ParcelCreators.userInfoCreator
                ).userId
                else -> ""
            }
        }

        @JavascriptInterface
        fun payResult(result: Int) {
            // Only 1 counts as success and notifies the view model. Any other value, such as 0 or
            // -1, only shows the failure toast.
            if (result == 1) {
                ToastUtils.showShort(R.string.pay_success)
                viewModel.onPaySuccess()
            } else {
                ToastUtils.showShort(R.string.pay_failure)
            }
        }

        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            val headers = HashMap<String, String>()
            // The payment URL is loaded with this Referer header.
            headers["Referer"] = "http://app.example"

            // Without WeChat installed, nothing is loaded and the user is only asked to install
            // it. Otherwise the load is posted to the main thread, because WebView calls must run
            // there and JavaScript interface methods are invoked on another thread.
            if (AppInstallUtils.isWeChatInstalled()) {
                this.handler.post { loadPayUrl(this, payInfo, headers) }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        // After the Alipay flow, reload its return page on the main thread.
        private fun handleReturnUrl(bridge: CloudOrderJsBridge, result: H5PayResultModel) {
            val returnUrl = result.returnUrl

            // An empty return URL leaves the current page as it is.
            if (returnUrl.isNotEmpty()) {
                bridge.handler.post { loadReturnUrl(returnUrl, bridge) }
            }
        }

        private fun loadReturnUrl(
            returnUrl: String,
            bridge: CloudOrderJsBridge
        ) {
            // Parameters are joined with '&', extending the return URL's existing query. For
            // "…/ret?order=9" and token "t", the page loads
            // "…/ret?order=9&token=t&source=1&isPay=1". The token here comes from
            // SharedPreferences, not from the Config.token that getUserData returns.
            val url = returnUrl + "&token=" + SPStaticUtils.getString("token") + "&source=1&isPay=1"
            bridge.agent.webCreator?.webView?.loadUrl(url)
        }

        private fun loadPayUrl(
            bridge: CloudOrderJsBridge,
            payInfo: String,
            headers: HashMap<String, String>
        ) {
            // Loads the payment URL exactly as given, together with the headers built in
            // weiXinPay.
            bridge.agent.webCreator?.webView?.loadUrl(payInfo, headers)
        }
    }

    /**
     * Each lifecycle override forwards to AgentWeb after the activity's own handling, so the web
     * view pauses, resumes and is torn down together with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.webLifeCycle?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }
}
