package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The login mode chosen for a game. */
@Entity(tableName = "GAME_LOGIN_MODE")
data class GameLoginModeData(
    @PrimaryKey @ColumnInfo(name = "game_id") var gameId: String = "",
    var mode: Int = 0
)
