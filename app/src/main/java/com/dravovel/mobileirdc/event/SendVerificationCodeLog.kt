/*
 * Sends the verification_page event with the caller's status code, adding info only when it is
 * non-empty.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 获取验证码事件
 */
suspend fun sendVerificationCodeLog(info: String, statusCode: Int) {
    val paramsMap: MutableMap<String, Any> = HashMap()
    if (info.isNotEmpty()) paramsMap["info"] = info
    HttpRequestManger.getInstance()
        .sendEvent("verification_page", statusCode, paramsMap)
}
