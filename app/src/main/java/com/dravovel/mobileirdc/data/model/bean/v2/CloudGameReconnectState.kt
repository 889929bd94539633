package com.dravovel.mobileirdc.data.model.bean.v2

import com.google.gson.annotations.SerializedName

/** A session the user can go back to: its machine config, game, room, and whether it is a cloud game (else a PC). */
data class CloudGameReconnectState(
    @SerializedName("config_id") val configId: Int = 0,
    @SerializedName("game_id") val gameId: Int = 0,
    @SerializedName("room_id") val roomId: Int = 0,
    @SerializedName("is_cloud_game") val isCloudGame: Int = 0
)
