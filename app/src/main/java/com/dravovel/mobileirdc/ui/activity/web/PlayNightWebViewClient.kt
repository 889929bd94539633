package com.dravovel.mobileirdc.ui.activity.web

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.WebViewClient

class PlayNightWebViewClient : WebViewClient() {
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Any certificate error cancels the load instead of proceeding to the page.
        handler?.cancel()
    }

    // Pages in this view can call the bridge, which hands out the user's token, so only the app's
    // own pages load here: a link to another site opens in the browser.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        openElsewhere(view, request.url) || super.shouldOverrideUrlLoading(view, request)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        openElsewhere(view, Uri.parse(url.orEmpty())) || super.shouldOverrideUrlLoading(view, url)

    private fun openElsewhere(view: WebView?, uri: Uri): Boolean {
        if (view == null || uri.scheme !in listOf("http", "https") || uri.host == "h5.example") return false
        runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return true
    }
}
