/*
 * Room access for game_detail, the table that CurrentConnectConfigDao.getConfigWithGame joins on
 * game_id: batch insert, update, lookup and delete by game_id.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

@Dao
interface SpareadGameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg spareadGames: SpareadGame): LongArray?

    @Update
    fun updateGame(spareadGame: SpareadGame)

    /**
     * 根据游戏 id 查询
     */
    @Query("SELECT * FROM game_detail where game_id=:gameId")
    fun findByGameId(gameId: Int): SpareadGame?

    /**
     * 根据游戏 id 删除
     */
    @Query("DELETE FROM game_detail WHERE game_id=:gameId")
    fun deleteByGameId(gameId: Int): Int

}
