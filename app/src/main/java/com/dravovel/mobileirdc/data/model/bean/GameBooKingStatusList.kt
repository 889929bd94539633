/*
 * Groups booking status records into two lists, Preorders and PreordersNot, with field names used
 * as they stand.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
class GameBooKingStatusList(
    val Preorders: List<GameBookingStatusBean>,
    val PreordersNot: List<GameBookingStatusBean>
)
