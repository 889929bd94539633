/*
 * Wraps one integer, which Gson reads from the JSON key rand_coin.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DeplaneAppraiseData(
    @SerializedName("rand_coin") val randCoin: Int
)
