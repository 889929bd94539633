package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/** One key of a keyboard layout or of a macro: the scan code it sends. */
data class JVkeyBean(
    @SerializedName("scan_code") val scanCode: Int = 0,
    @SerializedName("key_name") val keyName: String = ""
)
