/*
 * Maps one DLC record from JSON. Every field is a nullable var, so a key missing from the response
 * leaves null and callers must check before use.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class GameDlcBean {

    @SerializedName("dlc_name")
    var dlcName: String? = null

    @SerializedName("game_id")
    var gameId: Int? = null

    @SerializedName("dlc_content")
    var dlcContent: String? = null

    @SerializedName("version")
    var version: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("sell_time")
    var sellTime: String? = null

    @SerializedName("status")
    var status: Int? = null
}
