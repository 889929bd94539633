/*
 * Gson-mapped custom keyboard entry pairing a hotkey detail id and name with its keyboard string.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CollectCustomKeyboard(
    @SerializedName("hotkey_detail_id") val hotKeyDetailId: Int,
    @SerializedName("hotkey_name") val hotKeyName: String,
    @SerializedName("keyboard") val keyboard: String,
) {
    // Identity-based equality, hash and string form instead of the data-class defaults
    override fun equals(other: Any?): Boolean = super.equals(other)

    /**
     * Matches identity equals, so a HashSet or map key keeps two entries with identical fields as
     * separate items.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = super.toString()
}
