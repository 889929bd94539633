/*
 * Common contract for effects that start an animation on a view.
 */
package app.animation

import android.view.View

interface AnimationEffect {
    fun animate(view: View)
}
