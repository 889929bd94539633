/*
 * Reports the result of the first control frame as the control_first_frame_status event and passes
 * the caller's status through unchanged. The map combines caller arguments, two strings cached on
 * disk and fields from the current connect config. It is built and sent in a coroutine on the IO
 * dispatcher.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LogViewModel.sendControlFirstFrameStatus(
    mobileirdcUUId: String,
    newWebRTCState: Boolean,
    currentIsCloudGame: Boolean,
    showFloatTime: Long,
    gameId: Int,
    status: Int
) {
    viewModelScope.launch(Dispatchers.IO) {
        val map = HashMap<String, Any?>()

        // If nothing is cached under the key, an empty string is sent.
        map["room_hostname"] = CacheDiskStaticUtils.getString("reconnect_hostname", "")
        map["mobileirdcUUId"] = mobileirdcUUId
        map["newWebRTCState"] = newWebRTCState
        map["isCloudpc"] = currentIsCloudGame
        map["connectTime"] = showFloatTime
        // gameId is sent only for non-cloud sessions whose gameId is not -1.
        if (!currentIsCloudGame) {
            if (gameId != -1) {
                map["gameId"] = gameId
            }
        }
        getCurrentConnectConfig()?.apply {
            map["isReconnect"] = this.isReconnect
            map["deviceHostName"] = this.deviceHostName
            map["serverId"] = this.serverRoomId
        }
        map["cluster_id_str"] = CacheDiskStaticUtils.getString("cluster_id_str", "")
        HttpRequestManger.getInstance().sendEvent("control_first_frame_status", status, map)
    }
}
