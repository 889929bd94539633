/*
 * Logs a switch to the named tab as the discovery_tab_switch event with status 0. The tab name is
 * its only field, sent from a coroutine on the IO dispatcher.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun LogViewModel.sendDiscoveryTabSwitchLog(tabName: String) {
    viewModelScope.launch(Dispatchers.IO) {
        val map = HashMap<String, Any?>()
        map["tab_name"] = tabName
        HttpRequestManger.getInstance().sendEvent("discovery_tab_switch", 0, map)
    }
}
