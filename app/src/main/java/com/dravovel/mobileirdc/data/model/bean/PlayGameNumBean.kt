/*
 * Pairs a game id with its player count, both defaulting to zero.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class PlayGameNumBean(
    var game_id: Int = 0,
    var player_num:Int=0
)
