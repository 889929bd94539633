/*
 * Maps a JSON object holding a count and a list of games to Kotlin types, each game carrying an
 * id, logo URL and name.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameOftenPlayListData(
    @SerializedName("count")
    var count: Int,
    @SerializedName("data")
    var `data`: List<Data>
) {
    @Keep
    data class Data(
        @SerializedName("game_id")
        var gameId: Int,
        @SerializedName("logo_url")
        var logoUrl: String,
        @SerializedName("name")
        var name: String
    )
}
