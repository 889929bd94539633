/*
 * Slides a view up into place from one measured height below, over 300 ms; an unmeasured view,
 * with height 0, doesn't move.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * 从底部滑入
 */
class SlideFromBottom : AnimationEffect {
    override fun animate(view: View) {
        ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
            .setDuration(300)
            .start()
    }
}
