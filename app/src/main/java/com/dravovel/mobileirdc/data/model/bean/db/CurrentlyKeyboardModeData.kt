package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The keyboard mode chosen for a game. */
@Entity(tableName = "CURRENTLY_KEYBOARD_MODE")
data class CurrentlyKeyboardModeData(
    @PrimaryKey @ColumnInfo(name = "game_id") var gameId: Int = 0,
    var mode: Int = 0
)
