/*
 * Reports that the data channel has opened by sending the data_channel_open event. A coroutine on
 * the IO dispatcher sends the caller's flags, the UUID and fields from the current connect config.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LogViewModel.sendDataChannelOpen(
    reconnect: Boolean,
    cloudGame: Boolean,
    mobileirdcUUId: String
) {
    viewModelScope.launch(Dispatchers.IO) {
        val map = HashMap<String, Any?>()
        map["isReconnect"] = reconnect
        map["currentIsCloudGame"] = cloudGame
        map["mobileirdcUUId"] = mobileirdcUUId

        // 1 when the current connection is a reconnect, else 0
        var status = 0
        getCurrentConnectConfig()?.apply {
            // Here gameId is added only when the cloudGame argument is true, and the config's
            // serverConfigId is sent instead of serverRoomId.
            if (cloudGame) {
                map["gameId"] = this.gameId
            }
            map["deviceHostName"] = this.deviceHostName
            map["serverConfigId"] = this.serverConfigId
            if (this.isReconnect) {
                status = 1
            }
        }
        HttpRequestManger.getInstance().sendEvent("data_channel_open", status, map)
    }
}
