/*
 * Fills a CurrentConnectConfig for reconnecting. Both functions set isReconnect, the config and
 * room ids, and the primary and backup websocket and WebRTC addresses taken from a ServerListBean.
 * applyReconnectConfig takes its ids from the saved reconnect state and chooses status and
 * platform by the isCloudGame flag. applyServerConfig takes its ids from the bean itself and
 * always sets status 2 with the cloud PC platform.
 */
package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import app.db.CurrentConnectConfig

fun CurrentConnectConfig.applyReconnectConfig(
    cloudGameReconnectState: CloudGameReconnectState,
    serverListBean: ServerListBean
) {
    val configId = cloudGameReconnectState.configId
    val gameId = cloudGameReconnectState.gameId
    val roomId = cloudGameReconnectState.roomId

    isReconnect = true
    serverConfigId = configId
    serverRoomId = roomId
    irdcWsAddress = serverListBean.wsAddress
    irdcWsAddressBackup = serverListBean.wsBakAddress
    webrtcAddress = serverListBean.webrtcAddress
    webrtcAddressBackup = serverListBean.webrtcBakAddress
    // When isCloudGame is 0, the branch sets only status, so gameId and platformType keep whatever
    // values they held before.
    if (cloudGameReconnectState.isCloudGame == 0) {
        status = 2
    } else {
        // The qualifier is needed because the local val gameId shadows the receiver's property.
        this.gameId = gameId
        status = 1
        // The switches are checked in order and the first one equal to 1 wins. If tecentSwitch and
        // easyPlayerGameSwitch are both 1, the result is TENCENT_CLOUD_GAME; if none is 1, it is
        // BUKA_CLOUD_GAME.
        platformType = when {
            serverListBean.tecentSwitch == 1 -> PlatformType.TENCENT_CLOUD_GAME
            serverListBean.easyPlayerGameSwitch == 1 -> PlatformType.EASY_PLAYER_CLOUD_GAME
            serverListBean.kaoPuYunSwitch == 1 -> PlatformType.KAO_PU_PLAYER_CLOUD_GAME
            else -> PlatformType.BUKA_CLOUD_GAME
        }
    }
}

fun CurrentConnectConfig.applyServerConfig(serverListBean: ServerListBean) {
    val configId = serverListBean.configId
    val id = serverListBean.id

    isReconnect = true
    serverConfigId = configId
    // Here the room id comes from the bean's own id rather than from a reconnect state.
    serverRoomId = id
    irdcWsAddress = serverListBean.wsAddress
    irdcWsAddressBackup = serverListBean.wsBakAddress
    webrtcAddress = serverListBean.webrtcAddress
    webrtcAddressBackup = serverListBean.webrtcBakAddress

    status = 2
    platformType = PlatformType.BUKA_CLOUD_PC
}
