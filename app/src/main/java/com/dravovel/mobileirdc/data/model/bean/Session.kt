/*
 * This holds the string read from the JSON key "ServerSession", and TencentCloudSessionBean wraps
 * it.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

data class Session(
    @SerializedName("ServerSession")
    val serverSession: String
)
