/*
 * Maps one game entry from JSON: its name, image, copy text, topic placement, status, and create
 * and operation times. Every field is a nullable var, so any absent key stays null.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class GameRecord {

    @SerializedName("game_name")
    var gameName: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("game_id")
    var gameId: Int? = null

    @SerializedName("create_time")
    var createTime: String? = null

    @SerializedName("op_name")
    var opName: String? = null

    @SerializedName("is_auth")
    var isAuth: Int? = null

    @SerializedName("op_time")
    var opTime: String? = null

    @SerializedName("status")
    var status: Int? = null

    /**
     * Topic id and sort order are kept as strings, not numbers.
     */
    @SerializedName("topic_id")
    var topicId: String? = null

    @SerializedName("topic_sort")
    var topicSort: String? = null

    @SerializedName("copywriting")
    var copywriting: String? = null

    @SerializedName("game_img")
    var gameImg: String? = null
}
