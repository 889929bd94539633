/*
 * Room access for modifier_data_config, keyed by a String connect_id: REPLACE insert, update, and
 * lookup that returns null when nothing matches.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.ModifierDataConfig

@Dao
interface ModifierDataConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: ModifierDataConfig)

    @Update
    fun updateConfig(config: ModifierDataConfig)

    /**
     * 根据 connect id 查询
     */
    @Query("select * from modifier_data_config where connect_id =:connectId")
    fun findByConnectId(connectId: String): ModifierDataConfig?
}
