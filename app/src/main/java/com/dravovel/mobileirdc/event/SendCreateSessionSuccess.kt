/*
 * Reports session creation as the create_session_success event with status always 0. The event is
 * built and sent in a coroutine on the IO dispatcher in viewModelScope.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.SessionInfo

fun LogViewModel.sendCreateSessionSuccess(sessionInfo: SessionInfo?) {
    viewModelScope.launch(Dispatchers.IO) {
        val map = HashMap<String, Any?>()
        // A null sessionInfo skips every field, so the event is still sent, but with an empty map.
        if (sessionInfo != null) {
            map["isCloudPc"] = sessionInfo.isCloudPc
            map["uuid"] = sessionInfo.uuid

            // Both cached strings become empty when nothing is stored under their keys.
            map["room_hostname"] = CacheDiskStaticUtils.getString("reconnect_hostname", "")
            map["cluster_id_str"] = CacheDiskStaticUtils.getString("cluster_id_str", "")
            map["room_url"] = sessionInfo.roomUrl
            map["room_id"] = sessionInfo.roomId
            // Config fields are added only when a current config exists, and gameId is added only
            // when isActive is also true.
            getCurrentConnectConfig()?.apply {
                if (isActive) {
                    map["gameId"] = this.gameId
                }
                map["deviceHostName"] = this.deviceHostName
                map["serverId"] = this.serverRoomId
                map["isReconnect"] = this.isReconnect
            }
        }

        HttpRequestManger.getInstance().sendEvent("create_session_success", 0, map)

    }
}
