// Stand-in for the WebRTC build's logger (not in the served webrtc-sdk): it writes to android.util.Log.
package org.webrtc

import android.util.Log

object WebrtcLog {
    private const val TAG = "WebRTC"

    @JvmStatic fun d(tag: String, message: String) = Log.d(tag, message)
    @JvmStatic fun w(tag: String, message: String) = Log.w(tag, message)
    @JvmStatic fun e(tag: String, message: String) = Log.e(tag, message)
    @JvmStatic fun i(message: String) = Log.i(TAG, message)
}
