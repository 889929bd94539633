/*
 * Callbacks for key presses and releases, with a separate pair for keys that come from a wheel.
 */
package com.dravovel.mobileirdc.ui.view.jview

/** Receives the keyboard keys the overlay sends, by scan code. */
interface JKeyListener {
    fun onKeyDown(scanCode: Int)
    fun onKeyUp(scanCode: Int)
    fun onWheelKeyDown(scanCode: Int)
    fun onWheelKeyUp(scanCode: Int)
}
