package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The download of a game's package: its url, file and progress. */
@Entity(tableName = "download_info")
data class DownloadInfo(
    @PrimaryKey @ColumnInfo(name = "game_id") var gameId: Int = 0,
    var url: String = "",
    var path: String = "",
    var progress: Int = 0
)
