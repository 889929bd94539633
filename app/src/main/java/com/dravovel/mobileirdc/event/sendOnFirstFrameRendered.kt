/*
 * Reports the first rendered frame as event first_frame_get_success, adding game and server
 * details from the current connect config when one exists.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendOnFirstFrameRendered(isCloudPc: Boolean, mobileirdcUUId: String, model: LogViewModel) {
    val params = hashMapOf<String, Any?>()
    params["isCloudpc"] = isCloudPc
    params["mobileirdcUUId"] = mobileirdcUUId
    val config = model.getCurrentConnectConfig()
    if (config?.isActive == true) {
        params["gameId"] = config.gameId
    }
    // The map's isReconnect reflects whether dispatchData is present; with no config, the host
    // name falls back to empty and serverId to 0.
    params["isReconnect"] = config?.dispatchData != null
    params["deviceHostName"] = config?.deviceHostName ?: ""
    params["serverId"] = config?.serverConfigId ?: 0

    // The event code uses the config's isReconnect flag instead: 1 when true, 0 when false or when
    // there is no config.
    val isReconnect = model.getCurrentConnectConfig()?.isReconnect == true
    HttpRequestManger.getInstance()
        .sendEvent("first_frame_get_success", if (isReconnect) 1 else 0, params)
}
