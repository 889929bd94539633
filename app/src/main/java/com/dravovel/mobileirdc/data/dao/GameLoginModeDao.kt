/*
 * Room access for GAME_LOGIN_MODE, keyed by a String game_id: REPLACE insert, lookup and delete
 * for one game, and a full clear.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData

@Dao
interface GameLoginModeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoginMode(loginMode: GameLoginModeData): Long
    /**
     * 根据 game_id 查询
     */
    @Query("SELECT * FROM GAME_LOGIN_MODE  WHERE game_id= :gameId ")
    fun findByGameId(gameId: String): GameLoginModeData?

    @Query("DELETE  FROM GAME_LOGIN_MODE where game_id=:gameId")
    fun deleteByGameId(gameId: String)
    @Query("DELETE  FROM GAME_LOGIN_MODE")
    fun delete()
}
