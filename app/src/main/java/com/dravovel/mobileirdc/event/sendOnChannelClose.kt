/*
 * Collects the connection UUID and close reason into a map and reports it through the
 * HttpRequestManger singleton as event webrtc_ws_connect_error with code 0.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendOnChannelClose(mobileirdcUUId: String, reason: String, model: LogViewModel) {
    val params = hashMapOf<String, Any?>()
    params["mobileirdcUUId"] = mobileirdcUUId
    params["reason"] = reason
    val config = model.getCurrentConnectConfig()
    // With no current connect config, only the UUID and reason are sent; otherwise deviceHostName
    // fills both deviceHostName and hostname.
    if (config != null) {
        params["deviceHostName"] = config.deviceHostName
        params["serverConfigId"] = config.serverConfigId
        params["isReconnect"] = config.isReconnect
        params["hostname"] = config.deviceHostName
        params["isCloudGame"] = config.isActive
        // gameId is added only when the config is active, matching isCloudGame.
        if (config.isActive) {
            params["gameId"] = config.gameId
        }
    }
    HttpRequestManger.getInstance().sendEvent("webrtc_ws_connect_error", 0, params)
}
