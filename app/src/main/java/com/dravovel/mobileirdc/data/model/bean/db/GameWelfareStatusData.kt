package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The welfare state of a game. */
@Entity(tableName = "game_welfare_status")
data class GameWelfareStatusData(
    @PrimaryKey @ColumnInfo(name = "game_id") var gameId: Int = 0,
    var status: Int = 0
)
