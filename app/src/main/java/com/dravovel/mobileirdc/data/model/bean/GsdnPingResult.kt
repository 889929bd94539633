/*
 * Groups five Long ping figures: total, lost, minimum, maximum and average.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class GsdnPingResult(
    val total_ping: Long,
    val lost_ping: Long,
    val min_ping: Long,
    val max_ping: Long,
    val avg_ping: Long
)
