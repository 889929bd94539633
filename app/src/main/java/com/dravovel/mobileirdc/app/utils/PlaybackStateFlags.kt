/*
 * Packs three playback booleans into one int as bits 1, 2 and 4, and unpacks them into a
 * three-element list in the same order.
 */
package com.dravovel.mobileirdc.app.utils

object PlaybackStateFlags {
    const val FLAG_STARTED = 1
    const val FLAG_FIRST_FRAME = 2
    const val FLAG_REPORT_INFO = 4

     /**
      * Example: started and reportInfo true with firstFrameRender false gives 1 or 4 = 5.
      */
     fun encodeState(started: Boolean, firstFrameRender: Boolean, reportInfo: Boolean): Int {
        var flags = 0
        if (started) flags = flags.or(FLAG_STARTED)
        if (firstFrameRender) flags = flags.or(FLAG_FIRST_FRAME)
        if (reportInfo) flags = flags.or(FLAG_REPORT_INFO)
        return flags
    }

     /**
      * decodeState(5) gives [true, false, true]. Bits above 4 are ignored, so 13 decodes the same
      * as 5.
      */
     fun decodeState(state: Int):  ArrayList<Boolean> {
        val flags =  arrayListOf(false,false,false)
        if (state and FLAG_STARTED == FLAG_STARTED) flags[0] = true
        if (state and FLAG_FIRST_FRAME == FLAG_FIRST_FRAME) flags[1] = true
        if (state and FLAG_REPORT_INFO == FLAG_REPORT_INFO) flags[2] = true
        return flags
    }
}
