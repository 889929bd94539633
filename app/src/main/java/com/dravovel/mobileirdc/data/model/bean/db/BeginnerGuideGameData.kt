/*
 * Room entity storing one game ID per row in beginner_guide_game; the default id 0 lets Room
 * assign the key on insert.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "beginner_guide_game")
class BeginnerGuideGameData(
    @PrimaryKey(autoGenerate = true)
    val id :Long = 0,
    @ColumnInfo(name = "game_id")
    val gameId: Int   // 游戏 ID
) {
    override fun toString(): String {
        return "BeginnerGuideGameData(id=$id, gameId=$gameId)"
    }
}
