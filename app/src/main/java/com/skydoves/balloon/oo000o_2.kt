package com.skydoves.balloon

import android.view.View

/**
 * A single callback that receives a View and returns nothing.
 */
interface oo000o_2 {
  fun OooO00o(view: View)
}
