/*
 * Callback that receives each XApkInstallState an XAPK install task reports.
 */
package com.dravovel.mobileirdc.app.utils

interface XApkInstallCoreListener {
    fun onInstallStateChanged(installState: XApkInstallState)
}
