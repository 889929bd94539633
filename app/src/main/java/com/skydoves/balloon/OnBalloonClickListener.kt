/*
 * Lets any caller supply one reaction that receives a View.
 */
package com.skydoves.balloon

import android.view.View

/**
 * A single callback that receives a View and returns nothing.
 */
interface OnBalloonClickListener {
  fun onBalloonClick(view: View)
}
