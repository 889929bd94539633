/*
 * Room access for server_room_config through ServerListBean rows: batch REPLACE insert, update,
 * and lookup by room_id that returns null when nothing matches.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.ServerListBean

@Dao
interface ServerRoomConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg serverRoomConfig: ServerListBean): LongArray?

    @Update
    fun update(serverRoomConfig: ServerListBean)

    /**
     * 根据房间 id 查询
     */
    @Query("select * from server_room_config where room_id = :roomId")
    fun findByRoomId(roomId: Int): ServerListBean?
}
