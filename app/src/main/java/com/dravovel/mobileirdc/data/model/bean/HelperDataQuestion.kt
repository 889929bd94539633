/*
 * Holds two strings, q and a, one element of HelperDataInfo's question list.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class HelperDataQuestion(
    val q: String,
    val a: String
)
