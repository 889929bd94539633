/*
 * Room access for game_welfare_status, keyed by an Int game_id. Its only delete removes a single
 * game's rows, so there is no call that clears the table.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.GameWelfareStatusData

@Dao
interface GameWelfareStatusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data : GameWelfareStatusData)

    /**
     * Matches the row by its primary key and has no effect if that row is missing.
     */
    @Update()
    fun update(data : GameWelfareStatusData)

    /**
     * 根据游戏 id 查询数据
     */
    @Query("select * from game_welfare_status where game_id =:gameId")
    fun findByGameId(gameId: Int): GameWelfareStatusData?

    /**
     * 根据游戏 id 删除数据
     */
    @Query("delete from game_welfare_status where game_id =:gameId")
    fun delete(gameId : Int)
}
