/*
 * Sends the user_info_page_advertising_space event with status 0 and no parameter map.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 广告位打点
 */
suspend fun sendUserInfoPageAdvertisingSpaceLog() {
    HttpRequestManger.getInstance()
        .sendEvent("user_info_page_advertising_space", 0)
}
