/*
 * Holds one game evaluation post, filled from JSON through Gson, where @SerializedName maps
 * snake_case keys onto camelCase properties and the other properties use their key names as
 * written. It implements MultiItemEntity, so itemType picks the row layout in a multi-type list
 * adapter. It also implements Parcelable, so it can be passed between Android components. Replies
 * are kept in next as beans of the same type, and they are parcelled recursively through CREATOR.
 * Equality depends only on id, game_id and game_name.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * 游戏评测信息
 */
@Keep
data class GameEvaluateBean(
    @SerializedName("video_img_url")
    var videoImgUrl: String,
    @SerializedName("topic_person_num")
    var topicPersonNum: Int,
    @SerializedName("topic_hot_num")
    var topicHotNum: Int,
    @SerializedName("topic_id")
    var topicId: Int,
    @SerializedName("topic_name")
    var topicName: String,
    val id: Int,
    val grand_parent_id: Int,
    val parent_id: Int,
    val user_id: String,
    val username: String,
    val game_id: Int,
    val game_name: String,
    val evaluate: String,
    val user_type: Int,
    val status: Int,
    val top: Int,
    val aduitor: String,
    val aduit_time: String,
    val create_time: String,
    val update_time: String,
    val aduit_record: String,
    @SerializedName("praise_num")
    var praiseNum: Int,
    @SerializedName("is_praise")
    var isPraise: Int,
    val user_image: String,
    val free_time: Int,
    val vip_time: Int,
    val game_time: Int,
    var source_url: String,
    var is_official: Int,//是否是官方发帖
    var front_cover: String,//视频封面
    var is_editor: Int,//作者是否是运营号
    var title: String,//视频标题
    val next: MutableList<GameEvaluateBean>?,
    var praiseState: Int,
    var score: String?,
    override var itemType: Int
) : MultiItemEntity, Parcelable {

    /**
     * Rebuilds a bean from a Parcel by reading values in exactly the order writeToParcel writes
     * them, so a field added to one side must be added at the same position on the other. A null
     * string read back becomes an empty string, including score. A null next list becomes an empty
     * mutable list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.createTypedArrayList(CREATOR) ?: mutableListOf(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }

    /**
     * Replaces the data class's comparison of every field, so two beans with the same id, game_id
     * and game_name are equal even when praiseNum, isPraise or any other field differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as GameEvaluateBean

        if (id != other.id) return false
        if (game_id != other.game_id) return false
        if (game_name != other.game_name) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal beans give equal hashes. For
     * id 5 and game_id 2 the running value is 31*5+2 = 157, and the result is 31*157 plus
     * game_name's hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + game_id
        result = 31 * result + game_name.hashCode()
        return result
    }


    /**
     * The write order here must match the read order in the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoImgUrl)
        parcel.writeInt(topicPersonNum)
        parcel.writeInt(topicHotNum)
        parcel.writeInt(topicId)
        parcel.writeString(topicName)
        parcel.writeInt(id)
        parcel.writeInt(grand_parent_id)
        parcel.writeInt(parent_id)
        parcel.writeString(user_id)
        parcel.writeString(username)
        parcel.writeInt(game_id)
        parcel.writeString(game_name)
        parcel.writeString(evaluate)
        parcel.writeInt(user_type)
        parcel.writeInt(status)
        parcel.writeInt(top)
        parcel.writeString(aduitor)
        parcel.writeString(aduit_time)
        parcel.writeString(create_time)
        parcel.writeString(update_time)
        parcel.writeString(aduit_record)
        parcel.writeInt(praiseNum)
        parcel.writeInt(isPraise)
        parcel.writeString(user_image)
        parcel.writeInt(free_time)
        parcel.writeInt(vip_time)
        parcel.writeInt(game_time)
        parcel.writeString(source_url)
        parcel.writeInt(is_official)
        parcel.writeString(front_cover)
        parcel.writeInt(is_editor)
        parcel.writeString(title)
        // Writes each nested reply with its own writeToParcel, so replies of replies are written
        // too.
        parcel.writeTypedList(next)
        parcel.writeInt(praiseState)
        parcel.writeString(score)
        parcel.writeInt(itemType)
    }

    /**
     * A result of 0 means that no file descriptors are included in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it. It is also used above for the nested list.
     */
    companion object CREATOR : Parcelable.Creator<GameEvaluateBean> {
        override fun createFromParcel(parcel: Parcel): GameEvaluateBean {
            return GameEvaluateBean(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<GameEvaluateBean?> {
            return arrayOfNulls(size)
        }
    }


}
