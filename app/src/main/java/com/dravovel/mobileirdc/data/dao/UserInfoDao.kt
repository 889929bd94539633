/*
 * Room access for user_info, where every read and the delete address the row whose userInfoDataId
 * is 0.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import kotlinx.coroutines.flow.Flow

@Dao
interface UserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userInfo: UserInfoData)

    @Query("select * from user_info where userInfoDataId = 0")
    fun getUserInfo(): UserInfoData

    /**
     * The Flow emits again each time user_info changes, and it emits null while the row is
     * missing.
     */
    @Query("select * from user_info where userInfoDataId = 0")
    fun observeUserInfo(): Flow<UserInfoData?>

    /**
     * Runs the same query as getUserInfo but is typed nullable, so callers can handle a missing
     * row.
     */
    @Query("select * from user_info where userInfoDataId = 0")
    fun getUserInfoSnapshot(): UserInfoData?

    @Query("delete from user_info where userInfoDataId = 0")
    fun delete()
}
