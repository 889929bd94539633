/*
 * Gives screens a view model that reads the stored connection config and fires analytics events
 * through HttpRequestManger.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.CurrentConnectConfig
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The screens' view model for analytics: the stored connection config and the sending of events. */
class LogViewModel : ViewModel() {

    /**
     * Reads the database on the caller's thread, with no coroutine.
     */
    fun getCurrentConnectConfig(): CurrentConnectConfig? = AppDatabase.getInstance().currentConnectConfigDao().getConfig()

    /** Sends the event in the background; [required] marks an event the caller must have logged (all are sent). */
    fun sendLog(eventName: String, code: Int, params: HashMap<String, Any?>, required: Boolean = false) {
        // The coroutine runs on Dispatchers.IO in viewModelScope, so an event still being sent
        // when the ViewModel is cleared is cancelled.
        viewModelScope.launch(Dispatchers.IO) { HttpRequestManger.getInstance().sendEvent(eventName, code, params) }
    }
}
