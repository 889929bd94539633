/*
 * Slides a view in from the left, starting one root-view width off its place, over 300 ms.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View

/**
 * 从左侧不可见开始往右侧展开
 */
class SlideFromLeft : AnimationEffect {
    override fun animate(view: View) {
        ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f)
            .setDuration(300).start()
    }
}
