package com.dravovel.mobileirdc.app.utils

/**
 * Each flag is its own bit, so the flags combine with or without clashing.
 */
object PlaybackStateFlags {
    const val FLAG_STARTED = 1
    const val FLAG_FIRST_FRAME = 2
    const val FLAG_REPORT_INFO = 4

     /**
      * For example, started and reportInfo give 1 or 4 = 5.
      */
     fun encodeState(started: Boolean, firstFrameRender: Boolean, reportInfo: Boolean): Int {
        var rs = 0
        if (started) rs = rs.or(FLAG_STARTED)
        if (firstFrameRender) rs = rs.or(FLAG_FIRST_FRAME)
        if (reportInfo) rs = rs.or(FLAG_REPORT_INFO)
        return rs
    }

     /**
      * Returns [started, firstFrame, reportInfo]; other bits are ignored, so decodeState(5) is
      * [true, false, true].
      */
     fun decodeState(state: Int):  ArrayList<Boolean> {
        val rs =  arrayListOf(false,false,false)
        if (state and FLAG_STARTED == FLAG_STARTED) rs[0] = true
        if (state and FLAG_FIRST_FRAME == FLAG_FIRST_FRAME) rs[1] = true
        if (state and FLAG_REPORT_INFO == FLAG_REPORT_INFO) rs[2] = true
        return rs
    }
}
