/*
 * Room access for GAME_FILE_UPDATE, keyed by an Int game_id: insert with REPLACE, update, per-game
 * lookup and delete, and a full clear.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData

@Dao
interface GameFileUpdateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFileUpdate(updateData : GameFileUpdateData): Long

    /**
     * Updates the row whose primary key matches and does nothing if that row is not stored, so
     * insertFileUpdate must come first for a new game.
     */
    @Update
    fun updateFileUpdate(updateData: GameFileUpdateData)

    /**
     * 根据 game_id 查询
     */
    @Query("SELECT * FROM GAME_FILE_UPDATE  WHERE game_id= :gameId ")
    fun findByGameId(gameId: Int): GameFileUpdateData?
    @Query("DELETE  FROM GAME_FILE_UPDATE where game_id=:gameId")
    fun deleteByGameId(gameId: Int)
    @Query("DELETE  FROM GAME_FILE_UPDATE")
    fun delete()
}
