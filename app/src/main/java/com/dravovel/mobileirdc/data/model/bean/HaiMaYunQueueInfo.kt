/*
 * Immutable snapshot of a date string and two integer counts.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class HaiMaYunQueueInfo(val date: String, val hsnTotal: Int, val inServiceNum: Int)
