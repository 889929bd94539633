/*
 * Holds a response with two Int flags, a game id, a code and a message.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CloudCheckDev(
    @SerializedName(value = "cloud_dev_flag")
    val cloudDevFlag: Int,
    @SerializedName(value = "cloud_game_flag")
    val cloudGameFlag: Int,
    @SerializedName(value = "game_id")

    // 游戏ID
    val gameId: String,
    val code: Int,
    val message: String
) {
    /**
     * Builds a one-line description of all five fields, with gameId and message in quotes.
     */
    override fun toString(): String {
        return "CloudCheckDev: cloudDevFlag = $cloudDevFlag, cloudGameFlag = $cloudGameFlag, gameId = '$gameId', code = $code, message = '$message')"
    }
}
