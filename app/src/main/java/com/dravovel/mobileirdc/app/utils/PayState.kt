package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.Oooo0_2

object PayState {
    private val STATE_PAID = 1
    private val STATE_UNPAID = 2
   val paidState:Int get() =  STATE_PAID
   val unpaidState:Int get() =  STATE_UNPAID
    /**
     * Reads "paystate" with STATE_UNPAID as the second argument; the setters write this same key
     * and clearPayState removes it.
     */
    val payState:Int get() = Oooo0_2.OooO0o0("paystate", STATE_UNPAID)

    fun clearPayState() {
        Oooo0_2.OooOOO("paystate")
    }

    fun setPaidState(){
        Oooo0_2.OooOO0("paystate", STATE_PAID)
    }
    fun setUnpaidState(){
        Oooo0_2.OooOO0("paystate", STATE_UNPAID)
    }
}
