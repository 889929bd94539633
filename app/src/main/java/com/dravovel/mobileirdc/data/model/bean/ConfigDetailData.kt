/*
 * Gson-mapped config entry with description, name and two integer costs, read from the normal_cost
 * and vip_cost JSON keys.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConfigDetailData(
    val introduce: String,
    val name: String,
    @SerializedName("normal_cost") val normalCost: Int,
    @SerializedName("vip_cost") val vipCost: Int
)
