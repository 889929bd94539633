package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An assistant account a game was played with; use_time orders the most recent first. */
@Entity(tableName = "ASSISTANT_ACCOUNT")
data class AssistantAccountData(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long = 0,
    var account: String = "",
    var password: String = "",
    @ColumnInfo(name = "game_id") var gameId: String = "",
    @ColumnInfo(name = "use_time") var useTime: Long = 0
)
