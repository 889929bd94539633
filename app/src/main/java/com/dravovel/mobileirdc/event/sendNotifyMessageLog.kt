/*
 * Sends a notify_message analytics event with the given code; sendEvent swallows any failure, so
 * this call does not throw.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Passes the caller's map straight through as the request params, under the "notify_message"
 * event.
 */
suspend fun sendNotifyMessageLog(code: Int, params: HashMap<String, Any?>) {
    HttpRequestManger.getInstance().sendEvent("notify_message", code, params)
}
