/*
 * Room access for mobile_game_speed_data, where a state of 1 marks the active record. Mark a game
 * active by calling resetAllStates and then updateState.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData

@Dao
interface MobileGameSpeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(mobileGameSpeedData: MobileGameSpeedData)

    /**
     * Returns the number of rows changed. For example, after resetAllStates, updateState(7, 1)
     * leaves only the rows with speedGameId 7 at state 1.
     */
    @Query("UPDATE mobile_game_speed_data SET state = 0")
    fun resetAllStates(): Int

    @Query("UPDATE mobile_game_speed_data SET state = :state WHERE speedGameId = :gameId")
    fun updateState(gameId: Int, state: Int): Int

    /**
     * 获取当前激活的游戏记录
     * @return 状态为1的记录
     */
    @Query("select * from mobile_game_speed_data WHERE state = 1 limit 1")
    fun findActive(): MobileGameSpeedData

    @Query("select * from mobile_game_speed_data WHERE speedGameId = :id limit 1")
    fun findById(id: Int): MobileGameSpeedData

    /**
     * Two overloads: this one clears the table, and the one below removes a single speedGameId.
     */
    @Query("delete from mobile_game_speed_data")
    fun delete()

    @Query("delete from mobile_game_speed_data where speedGameId = :id")
    fun delete(id: Int)


}
