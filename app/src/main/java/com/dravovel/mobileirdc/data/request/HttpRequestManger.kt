package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.ApiUrls
import rxhttp.RxHttp
import rxhttp.toAwaitBaseResultResponse

/** Sends the app's analytics events to the backend. */
class HttpRequestManger private constructor() {

    /** Posts one event; a failure to reach the backend drops the event and is not passed on. */
    suspend fun sendEvent(name: String, status: Int, params: Map<String, *> = emptyMap<String, Any?>()) {
        runCatching {
            RxHttp.postJson(ApiUrls.EVENT_LOG).addHeader("token", Config.token)
                .add("name", name).add("status", status).add("params", params)
                .toAwaitBaseResultResponse<Any?>().await()
        }
    }

    companion object {
        private val instance = HttpRequestManger()

        @JvmStatic
        fun getInstance() = instance
    }
}
