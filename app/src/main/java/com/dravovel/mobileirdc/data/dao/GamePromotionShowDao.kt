/*
 * Room access for GAME_PROMOTION_SHOW, keyed by an Int game_id. New rows go in through
 * insertPromotion, and updatePromotion changes only rows already stored.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.GamePromotionShowData

@Dao
interface GamePromotionShowDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPromotion(data: GamePromotionShowData): Long

    @Update
    fun updatePromotion(loginMode: GamePromotionShowData)

    /**
     * 根据游戏 id 查询
     */
    @Query("SELECT * FROM GAME_PROMOTION_SHOW  WHERE game_id= :gameId ")
    fun findByGameId(gameId: Int): GamePromotionShowData?
    /**
     * 根据游戏 id 删除数据
     */
    @Query("DELETE  FROM GAME_PROMOTION_SHOW where game_id=:gameId")
    fun deleteByGameId(gameId: Int)
    /**
     * Clears rows for every game, unlike deleteByGameId.
     */
    @Query("DELETE  FROM GAME_PROMOTION_SHOW")
    fun delete()
}
