/*
 * Stores a paid or unpaid flag as an int under the "paystate" key through SPStaticUtils. A missing
 * key reads as unpaid (2).
 */
package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.SPStaticUtils

object PayState {
    private val STATE_PAID = 1
    private val STATE_UNPAID = 2
   val paidState:Int get() =  STATE_PAID
   val unpaidState:Int get() =  STATE_UNPAID
    /**
     * Read fresh on each access, so clearPayState and setUnpaidState lead to the same reading.
     */
    val payState:Int get() = SPStaticUtils.getInt("paystate", STATE_UNPAID)

    fun clearPayState() {
        SPStaticUtils.remove("paystate")
    }

    fun setPaidState(){
        SPStaticUtils.put("paystate", STATE_PAID)
    }
    fun setUnpaidState(){
        SPStaticUtils.put("paystate", STATE_UNPAID)
    }
}
