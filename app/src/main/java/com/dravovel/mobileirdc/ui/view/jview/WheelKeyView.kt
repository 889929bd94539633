/*
 * Draws a ring of equal sectors around a centre disc and maps touch points onto them. Setting
 * mWheelKeyList rebuilds mRegionList. hitTest checks the centre disc, findArea checks the ring,
 * and the owner stores the found index in mLastArea for onDraw to highlight. Sectors are drawn
 * only while wheelPressed is true.
 */
package com.dravovel.mobileirdc.ui.view.jview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A wheel of keys: touched on its centre it opens, its keys laid around it in equal areas; the
 * overlay follows the finger from area to area and sends the chosen key when the finger lifts.
 */
class WheelKeyView(context: Context) : View(context) {
    /** One key's area: angles in degrees, 0 pointing right and growing clockwise. */
    class Area(val startAngle: Float, val sweepAngle: Float)

    var mWheelKeyList: List<JVkeyBean> = emptyList()
        set(value) {
            field = value
            /**
             * n keys give n sectors of 360 / n degrees: with 4 keys they start at 0, 90, 180 and
             * 270, and an empty list gives none.
             */
            mRegionList = value.indices.map { Area(it * 360f / value.size, 360f / value.size) }
        }
    var mRegionList: List<Area> = emptyList()
        private set
    /**
     * Assigning this directly doesn't redraw; resetWheel clears it and invalidates.
     */
    var mLastArea = -1
    var mOnWheelClickListener: OnWheelClickListener? = null
    var wheelPressed = false
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val radius get() = min(width, height) / 2f

    /** Whether (x, y), relative to the view, is on the wheel's centre button. */
    fun hitTest(x: Float, y: Float) = hypot(x - width / 2f, y - height / 2f) <= radius / 3

    /** The area of [areas] holding (x, y) on the ring around the centre, or -1 outside them. */
    fun findArea(x: Float, y: Float, areas: List<Area>): Int {
        val distance = hypot(x - width / 2f, y - height / 2f)
        if (distance < radius / 3 || distance > radius) return -1
        // With y growing downward, this angle runs clockwise, the same way Canvas.drawArc
        // measures, so the drawn sectors match the hit areas.
        val angle = (Math.toDegrees(atan2(y - height / 2f, x - width / 2f).toDouble()).toFloat() + 360) % 360
        return areas.indexOfFirst { angle >= it.startAngle && angle < it.startAngle + it.sweepAngle }
    }

    fun resetWheel() {
        mLastArea = -1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val oval = RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        if (wheelPressed) mRegionList.forEachIndexed { i, area ->
            paint.color = if (i == mLastArea) 0xCCFFB300.toInt() else 0x66000000
            // Taking 2 degrees off each sweep leaves a gap between neighbouring sectors.
            canvas.drawArc(oval, area.startAngle, area.sweepAngle - 2, true, paint)
        }
        paint.color = 0x99FFFFFF.toInt()
        canvas.drawCircle(width / 2f, height / 2f, radius / 3, paint)
    }
}
