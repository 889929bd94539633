// Stand-in for AgentWeb (not served here): a real android.webkit.WebView put into the given parent,
// with a progress indicator, the page's client, JavaScript objects, settings and lifecycle.
package com.just.agentweb

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The client pages extend: http(s) links stay in the view; a link of another scheme goes to the app that
 * opens it (ACTION_VIEW), and with interceptUnkownUrl one that no app opens stays unopened.
 */
open class WebViewClient : android.webkit.WebViewClient() {
    var interceptUnknownUrl = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = open(view, request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = open(view, Uri.parse(url.orEmpty()))

    private fun open(view: WebView?, uri: Uri): Boolean {
        if (view == null || uri.scheme in listOf("http", "https")) return false
        return try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            interceptUnknownUrl
        }
    }
}

class AgentWeb private constructor(val webCreator: WebCreator) {
    private val webView get() = webCreator.webView
    val jsInterfaceHolder = JsInterfaceHolder()
    val agentWebSettings = AgentWebSettings()
    val webLifeCycle = WebLifeCycle()

    inner class JsInterfaceHolder {
        fun addJavaObject(name: String, any: Any) = apply { webView.addJavascriptInterface(any, name) }
    }

    inner class AgentWebSettings {
        val webSettings: WebSettings get() = webView.settings
    }

    inner class WebLifeCycle {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() = webView.destroy()
    }

    class WebCreator(val webView: WebView, val indicator: ProgressBar?)

    fun clearWebCache() = webView.clearCache(true)

    class AgentBuilder(private val activity: Activity) {
        private var parentView: ViewGroup? = null
        private var params: ViewGroup.LayoutParams? = null
        private var indicatorColor: Int? = null
        private var indicatorHeight = 0
        private var client: android.webkit.WebViewClient = WebViewClient()
        private var intercept = false

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = apply { parentView = parent; this.params = params }
        fun useDefaultIndicator(color: Int, height: Int) = apply { indicatorColor = color; indicatorHeight = height }
        fun setWebViewClient(client: android.webkit.WebViewClient) = apply { this.client = client }
        fun interceptUnkownUrl() = apply { intercept = true }

        fun createAgentWeb(): PreAgentWeb {
            val webView = WebView(activity)
            (client as? WebViewClient)?.interceptUnknownUrl = intercept
            webView.webViewClient = client
            webView.settings.javaScriptEnabled = true
            val indicator = indicatorColor?.let { color ->
                ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
                    progressDrawable.setTint(color)
                    parentView!!.addView(this, LinearLayout.LayoutParams(-1, indicatorHeight))
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    indicator?.progress = newProgress
                    indicator?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            parentView!!.addView(webView, params)
            return PreAgentWeb(AgentWeb(WebCreator(webView, indicator)))
        }
    }

    class PreAgentWeb(private val agentWeb: AgentWeb) {
        fun ready() = this
        fun go(url: String) = agentWeb.also { it.webView.loadUrl(url) }
    }

    companion object {
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}
