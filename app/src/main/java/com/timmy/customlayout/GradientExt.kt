/*
 * Shared gradient settings and dp conversions that use the system display density, not a
 * Context's.
 */
package com.timmy.customlayout

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable

/** The gradient backgrounds' common settings: a rectangle, filled by a linear gradient from left to right. */
val gradientShape = GradientDrawable.RECTANGLE
val gradientTypeValue = GradientDrawable.LINEAR_GRADIENT
val gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT

/** dp to pixels on this screen. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Unlike toPx, no rounding: 10f at density 2.625 gives 26.25, where toPx gives 26.
 */
fun Float.toPxFloat(): Float = this * Resources.getSystem().displayMetrics.density
