/*
 * Holds one page of game comments together with paging totals that Gson reads from page_count and
 * total_count.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class GameCommentAllBean(
    val list: List<GameCommentListBean>,
    @SerializedName("page_count")
    var pageCount: Int,
    @SerializedName("total_count")
    var totalCount: Int
)
