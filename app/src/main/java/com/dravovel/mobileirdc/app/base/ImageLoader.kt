/*
 * Hands back Glide's request manager for the given context.
 */
package com.dravovel.mobileirdc.app.base

import android.content.Context
import com.bumptech.glide.Glide

/** The app's image loading, on Glide. */
object ImageLoader {
    fun with(context: Context) = Glide.with(context)
}
