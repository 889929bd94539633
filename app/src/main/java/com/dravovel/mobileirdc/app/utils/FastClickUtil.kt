/*
 * Debounces clicks globally: one shared timestamp serves every caller in the process.
 */
package com.dravovel.mobileirdc.app.utils

import android.os.SystemClock

object FastClickUtil {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    /** Whether this click follows the last accepted one within half a second (then it is dropped). */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Zero means no accepted click yet. A dropped click does not move the window: clicks at
        // 1000, 1400 and 1600 ms give false, true, false (600 is at least 500).
        if (lastClick != 0L && now - lastClick < INTERVAL) return true
        lastClick = now
        return false
    }
}
