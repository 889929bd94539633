/*
 * Shows the user's usage-record web page in an AgentWeb view. initView styles the bars and calls
 * setupAgentWeb, which opens a record URL built from the view model's current user id and keeps
 * all navigation inside the WebView. The activity's pause, resume and destroy events are forwarded
 * to AgentWeb.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.data.network.ApiUrls
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient

class CloudRecordActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    private var agentWeb: AgentWeb? = null
    /**
     * A single client instance is created with the activity and handed to AgentWeb in
     * setupAgentWeb.
     */
    private val webClient = CloudRecordWebViewClient()

    /**
     * The URL is read once, when setupAgentWeb runs. With user id 42 it ends in "?user_id=42".
     * With no user info loaded it ends in "?user_id=" with an empty value.
     */
    private fun getRecordUrl() =
        ApiUrls.CLOUD_RECORD_URL + "?user_id=" + (viewModel.userInfoData.value?.userId ?: "")

    override fun setupToolbar() {
        super.setupToolbar()
        binding.apply {
            setToolbarData(
                ToolbarData(
                    resources.getString(R.string.usage_record),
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
            .setWebViewClient(webClient)
            .interceptUnkownUrl()
            .createAgentWeb().ready().go(getRecordUrl())
        // Turns off the over-scroll effect, and the wide viewport lets the page size itself to the
        // screen width.
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort =
            true //将图片调整到适合webview的大小
    }

    /**
     * Returning false from both overloads lets the WebView load every link itself instead of
     * handing it to another app. The String form serves older API levels and the
     * WebResourceRequest form serves newer ones.
     */
    class CloudRecordWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Any SSL error cancels the load, so that page is not shown.
            handler?.cancel()
        }
    }

    /**
     * Forwarded after the activity's own callback so the web view is destroyed along with the
     * screen.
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
