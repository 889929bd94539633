// Stand-in for Balloon's internal context helpers (internal to the served library), under the names the
// code calls: OooO00o a colour, OooO0OO a dimension in pixels, OooO0o pixels to sp.
package com.skydoves.balloon.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun Context.OooO00o(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.OooO0OO(@DimenRes id: Int): Float = resources.getDimension(id)

fun Context.OooO0o(px: Float): Float = px / resources.displayMetrics.scaledDensity
