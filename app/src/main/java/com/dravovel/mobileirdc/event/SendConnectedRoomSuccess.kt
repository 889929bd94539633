/*
 * Reports a successful room connection on the IO dispatcher in viewModelScope. It builds a map
 * from the caller's flags, the current connect config if there is one, and the UUID, then sends it
 * as webrtc_connected_room_success with a status code.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LogViewModel.sendConnectedRoomSuccess(
    reconnect: Boolean,
    cloudGame: Boolean,
    mobileirdcUUId: String
) {
    viewModelScope.launch(Dispatchers.IO) {
        val map = HashMap<String, Any?>()
        map["isReconnect"] = reconnect
        map["currentIsCloudGame"] = cloudGame
        // 1 when the current connection is a reconnect, else 0
        var status = 0
        // With no current config, the map has no gameId, host or server fields, and status stays
        // 0.
        getCurrentConnectConfig()?.apply {
            if (isActive) {
                map["gameId"] = this.gameId
            }
            map["deviceHostName"] = this.deviceHostName
            map["serverId"] = this.serverRoomId
            if (this.isReconnect) {
                status = 1
            }
        }
        map["mobileirdcUUId"] = mobileirdcUUId
        HttpRequestManger.getInstance().sendEvent("webrtc_connected_room_success", status, map)
    }
}
