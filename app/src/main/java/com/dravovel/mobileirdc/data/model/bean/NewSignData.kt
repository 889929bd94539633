/*
 * Holds sign data that Gson fills from JSON. Most keys are mapped through @SerializedName, while
 * continuous, title, sub_title and describe must match their JSON keys by property name.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewSignData(
    val continuous: Int,
    @SerializedName("game_type")
    val gameType: Int,
    @SerializedName("give_time")
    val giveTime: Int,
    @SerializedName("is_sign")
    val isSign: Int,
    @SerializedName("list")
    val dayInfoList: List<SignDay>,
    @SerializedName("now_day")
    val nowDay: Int,
    val title: String,
    val sub_title:String,
    val describe: String
)
