/*
 * Forwards every Window.Callback call to the wrapped callback and returns its result. Before
 * forwarding dispatchTouchEvent, an ACTION_UP or ACTION_MOVE event calls TouchMonitor.update;
 * ACTION_DOWN does not.
 */
package com.dravovel.mobileirdc.ext

import android.view.MotionEvent
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal class TouchInterceptHandler(val callback: Any) : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
            if ("dispatchTouchEvent" == method?.name) {
                val event = args?.get(0) as MotionEvent
                if (MotionEvent.ACTION_UP == event.action || MotionEvent.ACTION_MOVE == event.action) {
                    TouchMonitor.getInstance().update()
                }
            }
            return method?.invoke(callback, *(args ?: emptyArray()))
        }
    }
