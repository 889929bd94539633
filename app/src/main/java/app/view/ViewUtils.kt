/*
 * Toggles a view between GONE and VISIBLE; INVISIBLE is never set.
 */
package app.view

import android.view.View

fun View.setGone(isGone: Boolean) {
    this.visibility = if (isGone) View.GONE else View.VISIBLE
}
