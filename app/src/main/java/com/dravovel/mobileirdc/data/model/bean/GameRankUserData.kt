/*
 * Pairs my_time with a rank list, keyed by its property name.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GameRankUserData(
    @SerializedName("my_time")
    val myTime: Int,
    var rank: List<UserRankData>,
)
