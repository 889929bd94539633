/*
 * Runs a countdown by posting one Runnable to the main-thread Handler each interval. start resets
 * the remaining time and removes any pending tick; cancel removes the pending tick.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.conponent

import android.os.Handler
import android.os.Looper

/**
 * Counts down on the main thread: every [countDownInterval] ms onTick gets the intervals still left
 * (for 5000 ms by 1000 ms: 4, 3, 2, 1), then onFinish.
 */
abstract class CountdownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var left = 0L
    private val tick = object : Runnable {
        override fun run() {
            left -= countDownInterval
            // Only a tick that brings the remaining time to zero or below finishes, and it returns
            // without reposting. For example, 2500 ms by 1000 ms gives onTick 1, then onTick 0
            // (500 / 1000), then onFinish.
            if (left <= 0) return onFinish()
            onTick(left / countDownInterval)
            handler.postDelayed(this, countDownInterval)
        }
    }

    abstract fun onFinish()

    abstract fun onTick(intervalsLeft: Long)

    fun start() {
        left = millisInFuture
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, countDownInterval)
    }

    fun cancel() = handler.removeCallbacks(tick)
}
