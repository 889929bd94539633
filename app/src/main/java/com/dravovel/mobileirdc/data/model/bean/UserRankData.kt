/*
 * Represents one leaderboard row read from JSON keys such as "Nickname" and "FreeTime". Through
 * MultiItemEntity, it gives a multi-type list adapter its view type.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

@Keep
class UserRankData(
    var index: Int,
    @SerializedName("diff_time")
    val diffTime: Int,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("Image")
    val userImage: String,
    @SerializedName("Nickname")
    val nickname: String,
    @SerializedName("FreeTime")
    val freeTime:Int,
    @SerializedName("VipTime")
    val vipTime:Int
) : MultiItemEntity{
    /**
     * Any index of 3 or less, including 0, gives type 1, and 4 and up give type 2. Because index
     * is a var, changing it changes the type.
     */
    override val itemType: Int
        get() = if (index <=3)  1 else 2
}
