/*
 * Holds one log entry parsed by Gson; the id and name keys fill logId and logName, and every field
 * stays null when its key is absent.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class OperationLogBean {
    @SerializedName(value = "id")
    var logId: Int? = null

    @SerializedName(value = "name")
    var logName: String? = null

    @SerializedName(value = "op_name")
    var opName: String? = null

    @SerializedName(value = "op_time")
    var opTime: String? = null

    @SerializedName(value = "status")
    var status: Int? = null

}
