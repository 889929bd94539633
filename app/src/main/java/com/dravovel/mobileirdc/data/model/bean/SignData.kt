/*
 * Holds sign-in figures parsed by Gson, with each snake_case JSON key mapped to a property.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SignData(
    val continuous: Int,
    @SerializedName("cy_coin_num")
    val cyCoinNum: Int,
    @SerializedName("give_coin")
    val giveCoin: Int,
    @SerializedName("is_sign")
    val isSign: Int, //是否签到
    @SerializedName("normal_cost")
    val normalCost: Int, //普通用户花费
    @SerializedName("vip_cost")
    val vipCost: Int, //vip用户花费
    @SerializedName("viplevel")
    val vipLevel: Int,
    @SerializedName("free_time")
    val freeTime: Int,
)
