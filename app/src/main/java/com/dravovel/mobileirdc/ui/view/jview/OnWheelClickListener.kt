/*
 * Callbacks that carry the wheel's chosen key and the touch event, one for its press and one for
 * its release.
 */
package com.dravovel.mobileirdc.ui.view.jview

import android.view.MotionEvent
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean

/** Told when the key chosen on a wheel is pressed and released. */
interface OnWheelClickListener {
    fun onWheelPress(wheelKey: JVkeyBean, event: MotionEvent)
    fun onWheelRelease(wheelKey: JVkeyBean, event: MotionEvent)
}
