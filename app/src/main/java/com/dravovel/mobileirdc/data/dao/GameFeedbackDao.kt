/*
 * Room access for GAME_FEEDBACK, where game_id is passed as a String, with per-game lookup and
 * delete and a full clear.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData

@Dao
interface GameFeedbackDao {
    /**
     * The Long returned is the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFeedback(feedbackData: GameFeedbackData): Long

    /**
     * 根据 game_id 查询
     */
    @Query("SELECT * FROM GAME_FEEDBACK  WHERE game_id= :gameId ")
    fun findByGameId(gameId: String): GameFeedbackData?

    @Query("DELETE  FROM GAME_FEEDBACK where game_id=:gameId")
    fun deleteByGameId(gameId: String)

    @Query("DELETE  FROM GAME_FEEDBACK")
    fun delete()
}
