package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** When feedback was given for a game. */
@Entity(tableName = "GAME_FEEDBACK")
data class GameFeedbackData(
    @PrimaryKey @ColumnInfo(name = "game_id") var gameId: String = "",
    var time: Long = 0
)
