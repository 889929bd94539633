/*
 * Answers whether the current user has free or VIP time left by reading the user record from the
 * app database on every call. A missing record or a null time counts as zero, which means no time.
 */
package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.app.base.AppDatabase

object UserTimeChecker {

    const val stateNone = 0
    const val stateOne = 1
    const val stateTwo = 2
    const val stateThree = 3

    private var freeTimeFlag: Boolean = false
    private var vipTimeFlag: Boolean = false

    fun hasFreeTime():Boolean {
        val data = AppDatabase.getInstance().userInfoDao().getUserInfo()
        // For example, freeTime 0 or a null row gives false, and any positive value gives true.
        return (data?.freeTime ?: 0L)> 0L
    }

    fun hasVipTime():Boolean {
        val data =AppDatabase.getInstance().userInfoDao().getUserInfo()
        return (data?.vipTime?: 0) >0
    }

    /**
     * These setters only record flags in fields that keep their value across calls for the life of
     * the object.
     */
    fun setFreeTimeFlag(boolean: Boolean){
        freeTimeFlag = boolean
    }

    fun setVipTimeFlag(boolean: Boolean){
        vipTimeFlag = boolean
    }

}
