/*
 * Pairs a title with a list of HelperDataQuestion entries.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class HelperDataInfo(
    val title: String,
    val question: List<HelperDataQuestion>
)
