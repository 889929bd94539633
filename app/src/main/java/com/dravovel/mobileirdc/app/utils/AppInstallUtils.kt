/*
 * Checks whether a given package is installed, via the package manager.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.pm.PackageManager
import com.dravovel.mobileirdc.app.base.App

object AppInstallUtils {
    /** Whether WeChat is installed, from the package manager. */
    fun isWeChatInstalled(): Boolean = try {
        App.ctx.packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // Only a not-found error maps to false; any other exception propagates.
        false
    }
}
