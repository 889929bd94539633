/*
 * Wraps one integer that Gson reads from the open_mouse_abs_event_2 key.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MouseAbsEventState(
    @SerializedName("open_mouse_abs_event_2")
    val openMouseAbsEvent: Int
)
