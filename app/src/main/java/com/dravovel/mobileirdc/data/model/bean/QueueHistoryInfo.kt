/*
 * Holds one queue history record that Gson parses from JSON, mapping each snake_case key to a
 * camelCase property. The is_ values stay Int, as they arrive.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QueueHistoryInfo(val status: Int,
                            @SerializedName("config_id")
                            val configId: Int, // 配置Id
                            @SerializedName("room_id")
                            val roomId: Int, // 房间id
                            @SerializedName("is_cloud_pc")
                            val isCloudPc: Int,
                            @SerializedName("is_from_dispatch")
                            val isFromDispatch: Int,
                            @SerializedName("game_id")
                            val gameId: Int, // 游戏ID
)
