/*
 * Holds one usage-detail record read from JSON, with each property bound to its snake_case key
 * through @SerializedName. @Keep stops code shrinking from removing the class, so reflection-based
 * parsing can still build it.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Time values come in mixed types: timeValue and freeTime are Long, vipTime and vipResidueTime are
 * Int, and duration is a String, so callers must convert them before comparing.
 */
@Keep
data class UseDetailData(
    @SerializedName("config_id")
    val configId:Int,
    @SerializedName("config_name")
    val configName:String,
    @SerializedName("connect_id")
    val connectId:String,
    @SerializedName("duration")
    val duration:String,
    @SerializedName("residue_coin")
    val residueCoin:Int,
    @SerializedName("time_value")
    val timeValue:Long,
    @SerializedName("used_coin")
    val usedCoin:Int,
    @SerializedName("user_id")
    val userId:String,
    @SerializedName("user_name")
    val userName:String,
    @SerializedName("used_cy_coin")
    val usedCyCoin: Int,
    @SerializedName("residue_cy_coin")
    val residueCyCoin: Int,
    @SerializedName("card_status")
    val cardStatus: Int,
    @SerializedName("vip_time")
    val vipTime: Int,
    @SerializedName("free_time")
    val freeTime: Long,
    @SerializedName("vip_residue_time")
    val vipResidueTime: Int
)
