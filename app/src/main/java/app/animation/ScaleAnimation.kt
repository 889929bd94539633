/*
 * Grows a view from fromScale to its natural size over 300 ms. It builds one animator for scaleX
 * and one for scaleY and plays them together in a set, so both axes stay in step.
 */
package app.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * 缩放 fromScale -> 1
 * @param fromScale 初始缩放大小
 */
class ScaleAnimation @JvmOverloads constructor(private val fromScale: Float = DEFAULT_FROM_SCALE) : AnimationEffect {
    override fun animate(view: View) {
        val scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1f)
        AnimatorSet().apply {
            playTogether(scaleAnimatorX, scaleAnimatorY)
            // The set's duration overrides each child animator's own duration.
            duration = 300
        }.start()
    }

    companion object {
        private const val DEFAULT_FROM_SCALE = 0.5f
    }
}
