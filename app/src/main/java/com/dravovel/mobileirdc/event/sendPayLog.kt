/*
 * Reports a payment event named pay with the given code and no parameters.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendPayLog(code: Int) {
    HttpRequestManger.getInstance().sendEvent("pay", code)
}
