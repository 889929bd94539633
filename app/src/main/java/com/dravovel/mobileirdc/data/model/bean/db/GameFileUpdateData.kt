package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The file-update state of a game. */
@Entity(tableName = "GAME_FILE_UPDATE")
data class GameFileUpdateData(
    @PrimaryKey @ColumnInfo(name = "game_id") var gameId: Int = 0,
    var version: String = "",
    var state: Int = 0
)
