/*
 * Fades a view in by animating its alpha from fromAlpha up to fully opaque over 300 ms. The
 * no-argument constructor starts from fully transparent.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * 淡入
 * @param fromAlpha 初始透明度
 */
class FadeAnimation @JvmOverloads constructor(private val fromAlpha: Float = DEFAULT_FROM_ALPHA) : AnimationEffect {
    override fun animate(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
            .setDuration(300)
            .start()
    }

    companion object {
        private const val DEFAULT_FROM_ALPHA = 0f
    }
}
