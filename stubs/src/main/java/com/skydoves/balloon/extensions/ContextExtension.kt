// Stand-in for Balloon's internal context helpers (internal to the library): a colour, a dimension
// in pixels, and pixels in sp.
package com.skydoves.balloon.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun Context.contextColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.dimen(@DimenRes id: Int): Float = resources.getDimension(id)

fun Context.px2Sp(px: Float): Float = px / resources.displayMetrics.scaledDensity
