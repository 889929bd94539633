/*
 * Wraps the JSON "app" array as a nullable list of AppItem.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

data class AppListData(
    @SerializedName("app") val app: List<AppItem>? = null
) {
    override fun toString(): String = "Data(app=$app)"
}
