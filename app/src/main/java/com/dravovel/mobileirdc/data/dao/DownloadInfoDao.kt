/*
 * Room access for download_info: REPLACE inserts, and lookup by game_id returns null when nothing
 * matches.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.DownloadInfo

@Dao
interface DownloadInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: DownloadInfo)

    /**
     * 根据游戏 id 查询
     */
    @Query("select * from download_info where game_id =:gameId")
    fun findByGameId(gameId: Int): DownloadInfo?

}
