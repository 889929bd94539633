/*
 * Room access for server_machine_config: batch REPLACE insert, update, and lookup by config_id
 * that returns null when nothing matches.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig

@Dao
interface MachineListConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg serverMachineConfig: MachineListConfig): LongArray?

    @Update
    fun update(config: MachineListConfig)

    /**
     * 根据配置 id 查询
     */
    @Query("select * from server_machine_config where config_id = :configId")
    fun findByConfigId(configId: Int): MachineListConfig?
}
