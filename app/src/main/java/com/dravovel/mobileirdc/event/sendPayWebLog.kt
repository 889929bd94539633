/*
 * Adds connection details to payment-web parameters, writing into the caller's map, then forwards
 * the map to the log view model as a required log.
 */
package com.dravovel.mobileirdc.event

import com.blankj.utilcode.util.GsonUtils

fun sendPayWebLog(
    params: HashMap<String, Any?>,
    logViewModel: LogViewModel,
    eventName: String,
    logCode: Int
) {
    // Only position_id 3, compared as its string form, gets config details; other maps pass
    // through unchanged.
    if (params["position_id"]?.toString() == "3") {
        val currentConnectConfig = logViewModel.getCurrentConnectConfig()
        if (currentConnectConfig != null) {
            params["currentConnectConfig"] = GsonUtils.toJson(currentConnectConfig)
        } else {
            // A missing config is stored as the literal string null, so the key is always present
            // for this position.
            params["currentConnectConfig"] = "null"
        }
        // game_id is added only for an active config.
        val isCloudGame = currentConnectConfig?.isActive ?: false
        params["isCloudGame"] = isCloudGame
        if (isCloudGame) {
            params["game_id"] = currentConnectConfig?.gameId ?: 0
        }
    }
    logViewModel.sendLog(eventName, logCode, params, required = true)
}
