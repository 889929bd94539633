/*
 * Sends the usercenter_often_click event with fixed status 1, carrying the clicked game's id and
 * name.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 用户中心常用游戏事件
 */
suspend fun sendUserCenterOftenLog(gameId: Int, gameName: String) {
    val paramsMap: MutableMap<String, Any> = HashMap()
    paramsMap["gameId"] = gameId
    paramsMap["gameName"] = gameName
    HttpRequestManger.getInstance().sendEvent("usercenter_often_click", 1, paramsMap)
}
