/*
 * Gson fills this with a count and a list of shop goods; either field may be null.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class CountedList {
    @SerializedName("count")
    var count: Int? = null

    @SerializedName("data")
    var data: List<ShopGoodsBean>? = null
}
