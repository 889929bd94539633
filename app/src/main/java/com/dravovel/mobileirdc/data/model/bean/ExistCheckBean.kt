/*
 * Reads a nullable yes/no flag from the JSON key "exsit" into exists.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class ExistCheckBean {
    @SerializedName("exsit")
    val exists: Boolean? = null
}
