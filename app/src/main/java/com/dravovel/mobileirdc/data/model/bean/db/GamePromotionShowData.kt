package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** When a game's promotion was last shown. */
@Entity(tableName = "GAME_PROMOTION_SHOW")
data class GamePromotionShowData(
    @PrimaryKey @ColumnInfo(name = "game_id") var gameId: Int = 0,
    @ColumnInfo(name = "show_time") var showTime: Long = 0
)
