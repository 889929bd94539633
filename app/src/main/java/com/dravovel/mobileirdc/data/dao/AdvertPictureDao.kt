/*
 * Room queries for advert_data: the read and the delete touch only the row whose idData is 0, and
 * an insert replaces any stored row that has the same primary key.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean

@Dao
interface AdvertPictureDao {
    @Query("select * from advert_data where idData = 0")
    fun getAdvertPicture(): AdvertPictureBean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(advertPicture: AdvertPictureBean)

    @Query("delete from advert_data where idData = 0")
    fun delete()
}
