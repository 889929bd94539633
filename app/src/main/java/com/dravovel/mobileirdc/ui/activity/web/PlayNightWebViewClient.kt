package com.dravovel.mobileirdc.ui.activity.web

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.just.agentweb.WebViewClient

class PlayNightWebViewClient : WebViewClient() {
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Any certificate error cancels the load instead of proceeding to the page.
        handler?.cancel()
    }
}
