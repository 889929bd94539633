/*
 * Maps a JSON object with a game count under "Count" and a list of games under "Games".
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

@Keep
data class GameListForType(
    @SerializedName("Count")
    val count: Int,//游戏数量
    @SerializedName("Games")
    val games: List<SpareadGame>
)
