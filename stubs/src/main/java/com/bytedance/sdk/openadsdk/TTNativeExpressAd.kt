// Stand-in for Pangle's express ad (an ad service, not rebuilt here): an ad view that the user may
// dislike. No ad is served here; only a test's own code makes one.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.view.View

interface TTNativeExpressAd {
    val expressAdView: View

    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback)

    fun destroy()
}

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onShow()
        fun onSelected(position: Int, value: String, forced: Boolean)
        fun onCancel()
    }
}
