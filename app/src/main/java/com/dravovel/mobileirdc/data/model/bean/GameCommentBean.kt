/*
 * Describes one user comment on a game, read from JSON and stored as a row of the Room table
 * user_comment, keyed by id.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "user_comment")
data class GameCommentBean(
    @PrimaryKey val id: Long
) {
    @ColumnInfo(name = "game_id")
    @SerializedName("game_id")
    var gameId = 0

    /**
     * ColumnInfo sets the column name and SerializedName the JSON key separately, so parentId
     * reads the JSON key parent_id but its column stays parentId.
     */
    @SerializedName("parent_id")
    var parentId = 0

    @ColumnInfo(name = "status")
    var status = 0

    var top = 0

    @SerializedName("user_type")
    var userType = 0

    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    var userId = ""

    var username = ""

    var comment = ""

    var aduitor = ""

    @SerializedName("aduit_time")
    var aduitTime = ""

    @ColumnInfo(name = "create_time")
    @SerializedName("create_time")
    var createTime = ""

    @SerializedName("game_name")
    var gameName = ""
}
