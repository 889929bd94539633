/*
 * Room access for beginner_guide_game: single rows or lists are stored with REPLACE, rows are read
 * by game_id or all together, and the delete clears the whole table.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData

@Dao
interface BeginnerGuideGameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: BeginnerGuideGameData)

    /**
     * All elements go in through one call; a row whose primary key is already stored replaces the
     * earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<BeginnerGuideGameData>)

    /**
     * 根据 game_id 查询
     */
    @Query("SELECT * FROM beginner_guide_game  WHERE game_id= :gameId")
    fun findByGameId(gameId: Int): List<BeginnerGuideGameData>?

    @Query("SELECT * FROM beginner_guide_game")
    fun getAll(): List<BeginnerGuideGameData>?

    @Query("delete from beginner_guide_game")
    fun delete()
}
