/*
 * Sends the web_rtc_join event carrying the relay URL as a parameter.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * join网络请求打点
 */
suspend fun sendWebRTCJoinIP(relayUrl: String, logVM: LogViewModel) {
    val paramsMap: MutableMap<String, Any> = HashMap()
    paramsMap["relayUrl"] = relayUrl
    // A missing connect config counts as a first connect, giving status 0; a reconnect gives 1.
    val isReconnect = logVM.getCurrentConnectConfig()?.isReconnect ?: false
    val statusCode = if (isReconnect) 1 else 0
    HttpRequestManger.getInstance().sendEvent("web_rtc_join", statusCode, paramsMap)
}
