/*
 * Maps one comment thread from JSON: the top comment under "Comment", the user image, free and vip
 * time values, and replies under "Next".
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GameCommentListBean(
    @SerializedName("Comment")
    val comment: GameCommentBean,
    @SerializedName("user_image")
    val userImage: String,
    @SerializedName("free_time")
    val freeTime: Int,
    @SerializedName("vip_time")
    val vipTime: Int,
    @SerializedName("Next")
    val next: List<GameCommentBean>? = null
)
