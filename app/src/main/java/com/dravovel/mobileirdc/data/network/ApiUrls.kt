/*
 * Holds the backend endpoint URLs, each built from BASE_URL every time it is read, and the fixed
 * web-page addresses the app opens.
 */
package com.dravovel.mobileirdc.data.network

/** The backend's endpoints and the web pages the app opens. */
object ApiUrls {
    /** The backend's base: the `mobileirdc.api` system property points it at another server (a local one in tests). */
    @JvmField
    var BASE_URL: String = System.getProperty("mobileirdc.api") ?: "https://api.example"

    private const val H5_URL = "https://h5.example/h5Android/index.html"
    const val CLOUD_ORDER_URL = "$H5_URL#/cloudOrder"
    const val CLOUD_RECORD_URL = "$H5_URL#/useRecord"

    /**
     * This is a getter, not a stored value, so reassigning BASE_URL at run time changes every
     * endpoint read after that.
     */
    val EVENT_LOG get() = "$BASE_URL/api/log/event"
    val USER_INFO get() = "$BASE_URL/api/user/info"
    val IDENTITY_VERIFY get() = "$BASE_URL/api/identity/verify"
    val FACE_SIGN get() = "$BASE_URL/api/face/sign"
    val FACE_ID get() = "$BASE_URL/api/face/id"
    val HOME_MODULES get() = "$BASE_URL/api/home/modules"
}
