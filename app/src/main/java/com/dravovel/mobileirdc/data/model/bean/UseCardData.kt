/*
 * Describes a card or coupon parsed by Gson, mixing snake_case properties with
 * SerializedName-mapped ones. It implements MultiItemEntity so a multi-item list adapter can show
 * different card kinds in one list.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

@Keep
class UseCardData(
    val id: Int,
    val cost_gold_count: Double,
    val image: String,
    val valid_start: Int,
    val valid_end: Int,
    val create_time: String,
    val name: String,
    val detail: String,
    @SerializedName("user_id")
    val userId: String,
    val kind: Int,
    @SerializedName("release_time")
    val releaseTime: String,//发布时间
    @SerializedName("valid_time")
    val validTime: String,//持续时间
    @SerializedName("card_status")
    val cardStatus: Int,//卡券状态
    var cardNumber: Int,
    var cdkey: String,
    @SerializedName("game_ids")
    var gameIds: String,
    @SerializedName("second_in_num")
    var secondInNum: String,
) : MultiItemEntity {
    /**
     * Returns kind, so the list adapter chooses each row's layout from the card's kind value.
     */
    override val itemType: Int
        get() = kind
}
