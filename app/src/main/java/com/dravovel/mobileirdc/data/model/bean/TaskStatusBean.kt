/*
 * Pairs a task_id with its status from JSON; either one stays null if absent.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class TaskStatusBean {
    @SerializedName(value = "task_id")
    var taskId: Int? = null

    @SerializedName(value = "status")
    var status: Int? = null
}
