/*
 * Room access for CURRENTLY_KEYBOARD_MODE, with rows keyed by an Int game_id that can be read,
 * replaced, updated or deleted.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData

@Dao
interface CurrentlyKeyboardModeDao {


    @Query("SELECT * FROM CURRENTLY_KEYBOARD_MODE WHERE game_id= :gameId ")
    fun findByGameId(gameId: Int): CurrentlyKeyboardModeData?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMode(modeData : CurrentlyKeyboardModeData): Long

    /**
     * Removes only this game's rows; delete() below clears every game.
     */
    @Query("DELETE  FROM CURRENTLY_KEYBOARD_MODE WHERE game_id= :gameId")
    fun deleteByGameId(gameId: Int)
    @Query("DELETE  FROM CURRENTLY_KEYBOARD_MODE")
    fun delete()

    /**
     * Matches the row by its primary key and changes nothing if no such row is stored.
     */
    @Update
    fun updateMode(modeData : CurrentlyKeyboardModeData)
}
