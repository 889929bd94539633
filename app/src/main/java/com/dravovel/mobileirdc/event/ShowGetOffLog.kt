/*
 * Sends the get_off event with the caller's status code and whether a cloud game is running.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * 打点：get off page的数据
 * @param isCloudGame 是否云游戏
 * @param type 如果云游戏，要打点对应的云游戏类型
 */
suspend fun showGetOffLog(isCloudGame: Boolean, type: Int, statusCode: Int) {
    val paramsMap: MutableMap<String, Any> = HashMap()

    paramsMap["currentIsCloudGame"] = isCloudGame
    // The platform type is attached only for cloud games, so other events omit it.
    if (isCloudGame)
        paramsMap["gamePlatformType"] = type
    HttpRequestManger.getInstance().sendEvent("get_off", statusCode, paramsMap)
}
