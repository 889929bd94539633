package com.dravovel.mobileirdc.app.utils

/** The steps of an XAPK install, as XApkInstallTask reports them. */
enum class XApkInstallState { UNZIP_ING, INSTALL_LOADING, INSTALL_SUCCESS, INSTALL_FAILED }
