/*
 * Blocking Room calls for ASSISTANT_ACCOUNT. Rows are added or updated, looked up by game_id, by
 * _id or all together, and deleted by _id or all at once. Every list query sorts by use_time
 * descending, so the most recently used account comes first.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData

@Dao
interface AssistantAccountDao {
    /**
     * REPLACE deletes a stored row with the same primary key before inserting, and the Long
     * returned is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(account: AssistantAccountData): Long

    @Update
    fun updateAccount(account: AssistantAccountData)

    /**
     * 根据 gameId 查询所有账号
     */
    @Query("SELECT * FROM ASSISTANT_ACCOUNT  WHERE game_id = :gameId ORDER BY use_time DESC")
    fun findByGameId(gameId: String): List<AssistantAccountData>

    @Query(" SELECT * FROM ASSISTANT_ACCOUNT ORDER BY use_time DESC")
    fun getAllAccounts(): List<AssistantAccountData>

    /**
     * Returns null when no row has this _id.
     */
    @Query("SELECT * FROM ASSISTANT_ACCOUNT  where _id=:id")
    fun findById(id: Long): AssistantAccountData?

    @Query("DELETE  FROM ASSISTANT_ACCOUNT where _id=:id")
    fun deleteById(id: Long)

    @Query("DELETE  FROM ASSISTANT_ACCOUNT")
    fun delete()

    /**
     * 查询最近使用的账号
     */
    @Query(" SELECT * FROM ASSISTANT_ACCOUNT ORDER BY use_time DESC")
    fun getRecentAccounts(): List<AssistantAccountData>
}
