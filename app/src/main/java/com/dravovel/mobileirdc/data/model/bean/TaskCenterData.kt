/*
 * Holds a task-center response parsed by Gson: two coin balances, a waiting count and a list of
 * per-task entries, with JSON keys mapped through SerializedName where names differ.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TaskCenterData(
    @SerializedName("buka_coin")
    val bukaCoin: Int,
    @SerializedName("cy_coin")
    val enjoyCoin: Int,
    @SerializedName("wait_count")
    val waitCount: Int,
    val info: List<TaskInfo>
) {
    /**
     * Each entry pairs a kind and status with invite and take counts.
     */
    @Keep
    data class TaskInfo(
        val kind: Int,
        val status: Int,
        @SerializedName("invite_count")
        val inviteCount: Int,
        @SerializedName("take_count")
        val takeCount: Int
    )
}
