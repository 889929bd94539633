/*
 * Wraps a list of UseCardData under the JSON key list.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class AllCardList(
    val list: List<UseCardData>
)
