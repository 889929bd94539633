/*
 * Reports a successful WebSocket open as connected_webrtc_success, merging caller flags and
 * counters with fields from the current connect config.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * ws连接成功事件
 *
 * @param isReconnect 是否重连
 * @param currentListIsPoint 当前是否云游戏
 * @param gameLongTimeServerViewId id，用于打点上传
 * @param tryConnectCount 当前尝试链接的次数
 */
suspend fun sendWebrtcWsOpen(
    isReconnect: Boolean,
    currentListIsPoint: Boolean,
    logVM: LogViewModel,
    gameLongTimeServerViewId: String,
    tryConnectCount: Int,
) {
    val paramsMap: MutableMap<String, Any> = HashMap()
    paramsMap["isReconnect"] = isReconnect
    paramsMap["currentIsCloudGame"] = currentListIsPoint
    // Status becomes 1 only when a config exists and marks a reconnect; the isReconnect argument
    // fills just the parameter, so they can differ.
    var statusCode = 0
    logVM.getCurrentConnectConfig()?.let {
        // gameId is sent only for an active config, while device and server fields go whenever a
        // config exists.
        if (it.isActive) paramsMap["gameId"] = it.gameId
        paramsMap["deviceHostName"] = it.deviceHostName
        paramsMap["serverId"] = it.serverRoomId
        if (it.isReconnect) statusCode = 1
    }
    paramsMap["mobileirdcUUId"] = gameLongTimeServerViewId
    paramsMap["currentTrTryConnectCount"] = tryConnectCount

    HttpRequestManger.getInstance().sendEvent(
        "connected_webrtc_success",
        statusCode,
        paramsMap
    )
}
