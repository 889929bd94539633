/*
 * Turns touch points, given relative to the view, into a knob position, an angle and a direction.
 * touchDown resets lastDirection, fires both onStart callbacks, then hands the point to touchMove.
 * Each touchMove stores the knob and redraws, then either reports centre inside the dead zone or
 * computes the angle, passes it to the angle listener and maps it to 4 or 8 directions. touchUp
 * centres the knob and fires both onFinish callbacks. lastDirection is the only state shared
 * between calls.
 */
package com.dravovel.mobileirdc.ui.view.jview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.dravovel.mobileirdc.data.common.CallBackMode
import com.dravovel.mobileirdc.data.common.Direction
import com.dravovel.mobileirdc.data.common.DirectionMode
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A joystick: the overlay hands it touches relative to itself; it reports the knob's direction (from
 * its angle, 0 degrees pointing right and 90 up) and angle between a start and a finish.
 */
class RockerView(context: Context) : View(context) {
    interface OnDirectionListener {
        fun onStart()
        fun onDirection(direction: Direction)
        fun onFinish()
    }

    interface OnAngleChangeListener {
        fun onStart()
        fun onAngleChange(angle: Double)
        fun onFinish()
    }

    /** 0 for the WASD rocker, another value for the others. */
    var rockerType = 0
    /**
     * With CALL_BACK_MODE_MOVE every move reports its direction; any other mode reports only a
     * direction that differs from lastDirection.
     */
    var callBackMode = CallBackMode.CALL_BACK_MODE_STATE_CHANGE
    var onAngleChangeListener: OnAngleChangeListener? = null
    /**
     * Set only through setDirectionListener, so the mode and the listener always change together.
     */
    private var directionMode = DirectionMode.DIRECTION_8
    private var directionListener: OnDirectionListener? = null
    private var lastDirection = Direction.DIRECTION_CENTER
    private var backOut: Bitmap? = null
    /**
     * A negative knobX makes onDraw centre the knob on both axes; touchUp sets -1 for that.
     */
    private var knobX = -1f
    private var knobY = -1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99FFFFFF.toInt() }

    fun setDirectionListener(mode: DirectionMode, listener: OnDirectionListener) {
        directionMode = mode
        directionListener = listener
    }

    fun setRockBackOut(bitmap: Bitmap) {
        backOut = bitmap
        invalidate()
    }

    fun touchDown(x: Float, y: Float) {
        lastDirection = Direction.DIRECTION_CENTER
        directionListener?.onStart()
        onAngleChangeListener?.onStart()
        touchMove(x, y)
    }

    fun touchMove(x: Float, y: Float) {
        knobX = x
        knobY = y
        invalidate()
        val dx = x - width / 2f
        // Y is flipped so up is positive: on a 200x200 view a touch at (100, 40) gives dx 0, dy 60
        // and angle 90.
        val dy = height / 2f - y
        // Inside a tenth of the radius the knob counts as centred.
        if (hypot(dx, dy) < min(width, height) / 20f) return report(Direction.DIRECTION_CENTER)
        // atan2 gives -180 to 180; adding 360 and taking the remainder folds it into 0 until 360,
        // so -90 becomes 270.
        val angle = (Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360
        onAngleChangeListener?.onAngleChange(angle)
        report(directionOf(angle))
    }

    fun touchUp() {
        knobX = -1f
        invalidate()
        lastDirection = Direction.DIRECTION_CENTER
        directionListener?.onFinish()
        onAngleChangeListener?.onFinish()
    }

    private fun report(direction: Direction) {
        if (callBackMode == CallBackMode.CALL_BACK_MODE_MOVE || direction != lastDirection) directionListener?.onDirection(direction)
        lastDirection = direction
    }

    private fun directionOf(angle: Double): Direction = if (directionMode == DirectionMode.DIRECTION_4) {
        // Shifting by half a sector centres each sector on its direction: 100 gives 145 / 90 = 1,
        // UP, and 330 gives (375 % 360) / 90 = 0, RIGHT.
        listOf(Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP, Direction.DIRECTION_LEFT, Direction.DIRECTION_DOWN)[((angle + 45) % 360 / 90).toInt()]
    } else {
        listOf(
            Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT, Direction.DIRECTION_UP, Direction.DIRECTION_UP_LEFT,
            Direction.DIRECTION_LEFT, Direction.DIRECTION_DOWN_LEFT, Direction.DIRECTION_DOWN, Direction.DIRECTION_DOWN_RIGHT
        )[((angle + 22.5) % 360 / 45).toInt()]
    }

    override fun onDraw(canvas: Canvas) {
        backOut?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
        val x = if (knobX < 0) width / 2f else knobX
        val y = if (knobX < 0) height / 2f else knobY
        canvas.drawCircle(x, y, min(width, height) / 6f, paint)
    }
}
