/*
 * Room access for game_version_info: rows are inserted in batches, read by configId, game_id or
 * game_library_id, and removed by game_library_id.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.v2.GameVersionInfo

@Dao
interface GameVersionInfoDao {
    /**
     * Returns one row id for each argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg users: GameVersionInfo): LongArray?

    @Query("DELETE FROM game_version_info WHERE game_library_id=:gameLibraryId")
    fun deleteByLibraryId(gameLibraryId: Int): Int

    /**
     * The three finders return an empty list when nothing matches.
     */
    @Query("SELECT * FROM game_version_info WHERE configId=:configId")
    fun findByConfigId(configId: Int): List<GameVersionInfo>

    @Query("SELECT * FROM game_version_info WHERE game_id=:gameId")
    fun findByGameId(gameId: Int): List<GameVersionInfo>

    @Query("SELECT * FROM game_version_info WHERE game_library_id=:gameLibraryId")
    fun findByLibraryId(gameLibraryId: Int): List<GameVersionInfo>
}
