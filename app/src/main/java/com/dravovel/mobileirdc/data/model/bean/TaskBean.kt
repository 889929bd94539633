/*
 * Gson fills this with one task record. It holds an id and display text, links to unlocking and
 * triggering tasks by id with their counts, a loop id and count, and status and award fields. It
 * also keeps operator and creation metadata.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class TaskBean {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Boolean? has three states: true, false, or absent from the JSON.
     */
    @SerializedName("is_unlock")
    var isUnlock: Boolean? = null

    @SerializedName("unlock_task_id")
    var unlockTaskId: Int? = null

    /**
     * The JSON key is spelled unlock_finsh_num. The Kotlin name can change freely, but the
     * annotation must keep that spelling to match the payload.
     */
    @SerializedName("unlock_finsh_num")
    var unlockFinishNum: Int? = null

    @SerializedName("trigger_task_id")
    var triggerTaskId: Int? = null

    @SerializedName("trigger_task_num")
    var triggerTaskNum: Int? = null

    @SerializedName("loop_id")
    var loopId: Int? = null

    @SerializedName("loop_num")
    var loopNum: Int? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("num")
    var num: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("short_title")
    var shortTitle: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("award")
    var award: String? = null

    @SerializedName("op_name")
    var opName: String? = null

    /**
     * These timestamps stay as raw strings, and nothing here parses them.
     */
    @SerializedName("op_time")
    var opTime: String? = null

    @SerializedName("create_time")
    var createTime: String? = null

}
