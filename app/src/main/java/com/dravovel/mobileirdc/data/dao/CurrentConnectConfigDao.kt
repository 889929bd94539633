/*
 * Room access for current_connect_config_copy. Insert, update, delete and getConfig address the
 * row with id 0, while getAllConfigs and getConfigWithGame take the first row they find whatever
 * its id.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update
import app.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

@Dao
interface CurrentConnectConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: CurrentConnectConfig)

    /**
     * Returns the number of rows deleted, which is 0 when nothing was stored.
     */
    @Query("delete from current_connect_config_copy where id = 0")
    fun delete(): Int

    @Query("select * from current_connect_config_copy where id = 0")
    fun getConfig(): CurrentConnectConfig?

    @Query("select * from current_connect_config_copy LIMIT 1")
    fun getAllConfigs(): List<CurrentConnectConfig>

    @Update
    fun update(info: CurrentConnectConfig)

    /**
     * The inner join yields a result only when game_detail has a row with the same game_id; the
     * rewrite keeps only the columns that SpareadGame maps.
     */
    @Query("SELECT * FROM current_connect_config_copy inner JOIN game_detail ON game_detail.game_id = current_connect_config_copy.game_id LIMIT 1")
    @RewriteQueriesToDropUnusedColumns
    fun getConfigWithGame(): SpareadGame?


}
