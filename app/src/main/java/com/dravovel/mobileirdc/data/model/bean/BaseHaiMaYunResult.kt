/*
 * Generic response wrapper that pairs a numeric code with a payload of type T.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class BaseHaiMaYunResult<T>(
    val code: Int,
    val details: T
)
