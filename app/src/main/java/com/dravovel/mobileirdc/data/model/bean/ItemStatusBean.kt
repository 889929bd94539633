/*
 * Gson fills this with one item's id, count and status, which are all nullable and writable.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class ItemStatusBean {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("num")
    var num: Int? = null

    @SerializedName("status")
    var status: Int? = null
}
