/*
 * Tracks touch inactivity through one shared instance. init supplies the Context for broadcasts
 * and the classes to skip; watchWindow then wraps every other window's callback so that touches
 * call update. update restarts a 5000 ms countdown with 1000 ms steps and broadcasts
 * "monitor_time_count". The countdown broadcasts again near its end and sends "monitor timeout" if
 * it finishes with no new touch. init must run before a countdown can tick or finish, since those
 * callbacks use context!!.
 */
package com.dravovel.mobileirdc.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Window
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.CountdownTimer
import java.lang.reflect.Proxy

class TouchMonitor {

    private var context: Context? = null
    private var lastTouchTime: Long = System.currentTimeMillis()
    private val ignoredClasses: MutableList<Any?> = ArrayList()
    private var timer: CountdownTimer? = null

    object InstanceHolder {
        /**
         * The instance is created when InstanceHolder loads and keeps the Context passed to init.
         */
        @SuppressLint("StaticFieldLeak")
        private val instance = TouchMonitor()
        fun getInstance(): TouchMonitor {
            return instance
        }
    }

    private fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    /**
     * Starts a countdown only when none is running. onTick broadcasts only when the value passed
     * in is below 5.
     */
    private fun startTimer() {
        if (timer == null) {
            timer = object : CountdownTimer(
                5000L,
                1000L
            ) {
                override fun onFinish() {
                    context!!.sendBroadcast(Intent("monitor timeout"))
                }

                override fun onTick(intervalsLeft: Long) {
                    if (intervalsLeft < 5) {
                        val broadcastMsg = Intent()
                        broadcastMsg.action = "monitor_time_count"
                        broadcastMsg.putExtra("msg", "update >> $intervalsLeft")
                        context!!.sendBroadcast(broadcastMsg)
                    }
                }
            }
            timer!!.start()
        }
    }

    fun init(context: Context, list: ArrayList<*>) {
        this.context = context
        if (!list.isEmpty()) {
            ignoredClasses.addAll(list)
        }
    }

    /**
     * Windows of ignored classes are not wrapped; instead, any running countdown is stopped.
     */
    fun watchWindow(clz: Class<*>, window: Window) {
        if (!ignoredClasses.contains(clz)) {
            // 代理 Window.Callback，拦截触摸事件
            val callback = window.callback
            val handler = TouchInterceptHandler(callback)
            val proxyCallback = Proxy.newProxyInstance(
                Window.Callback::class.java.classLoader,
                arrayOf<Class<*>>(Window.Callback::class.java),
                handler
            ) as Window.Callback

            window.callback = proxyCallback

            update()
        } else {
            cancelTimer()
        }
    }

    /**
     * This reverses watchWindow's check: an ignored class restarts the countdown, and any other
     * class stops it.
     */
    fun onIgnoredClass(clz: Class<*>) {
        if (ignoredClasses.contains(clz)) {
            update()
        } else {
            cancelTimer()
        }
    }

    fun update() {
        lastTouchTime = System.currentTimeMillis() // 更新最后触摸时间
        cancelTimer()
        startTimer()
        if (context != null) {
            val broadcastMsg = Intent()
            broadcastMsg.action = "monitor_time_count"
            broadcastMsg.putExtra("msg", "on touch")
            context!!.sendBroadcast(broadcastMsg)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): TouchMonitor {
            return InstanceHolder.getInstance()
        }
    }
}
