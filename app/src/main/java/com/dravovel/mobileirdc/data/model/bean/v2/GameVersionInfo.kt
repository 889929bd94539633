package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A version of a game's files in a game library, under a machine config. */
@Entity(tableName = "game_version_info")
data class GameVersionInfo(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "game_library_id") var gameLibraryId: Int = 0,
    var configId: Int = 0,
    @ColumnInfo(name = "game_id") var gameId: Int = 0,
    var version: String = ""
)
