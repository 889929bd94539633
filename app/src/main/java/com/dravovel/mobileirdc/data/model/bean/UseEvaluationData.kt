/*
 * Holds the rand_coin value of a usage-evaluation response.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UseEvaluationData(
    @SerializedName("rand_coin")
    val randCoin: Int
)
