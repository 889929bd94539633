/*
 * Wraps a single recharge amount, held as a Double.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class UserRechargeAmount(
    val amount: Double,
)
