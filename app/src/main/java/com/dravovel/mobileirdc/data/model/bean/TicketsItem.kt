/*
 * This is one ticket entry, with its value, expire_time and expire_in. All are nullable strings
 * that default to null, so any of them may be absent.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

data class TicketsItem(
    @SerializedName("expire_time")
    val expireTime: String? = null,
    @SerializedName("expire_in")
    val expireIn: String? = null,
    @SerializedName("value")
    val value: String? = null
)
