/*
 * Makes the backend calls through RxHttp; each sends the stored token in a token header and reads
 * the answer with toAwaitBaseResultResponse. The private constructor leaves getInstance's single
 * shared instance as the only way to reach these calls.
 */
package com.dravovel.mobileirdc.data.request

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.network.ApiUrls
import rxhttp.RxHttp
import rxhttp.toAwaitBaseResultResponse

/** The app's calls to the backend: analytics events, the signed-in user's info and the home list. */
class HttpRequestManger private constructor() {

    /** Posts one event; a failure to reach the backend drops the event and is not passed on. */
    suspend fun sendEvent(name: String, status: Int, params: Map<String, *> = emptyMap<String, Any?>()) {
        // runCatching catches every exception, a refusal from the backend as well as a network
        // error, so callers never see a failure and cannot tell whether the event was logged.
        runCatching {
            RxHttp.postJson(ApiUrls.EVENT_LOG).addHeader("token", Config.token)
                .add("name", name).add("status", status).add("params", params)
                .toAwaitBaseResultResponse<Any?>().await()
        }
    }

    /** Fetches the signed-in user and keeps it: in the database (row 0) and in the disk cache under "user_info_data". */
    suspend fun refreshUserInfo(): UserInfoData {
        // copy sets the id to 0, so every refresh writes the user under the same row key.
        val user = RxHttp.get(ApiUrls.USER_INFO).addHeader("token", Config.token)
            .toAwaitBaseResultResponse<UserInfoData>().await().copy(userInfoDataId = 0)
        // The database write and the cache write run only after the fetch succeeds; a failed
        // request throws before either of them.
        AppDatabase.getInstance().userInfoDao().insert(user)
        CacheDiskStaticUtils.put("user_info_data", user)
        return user
    }

    /** The home list's records, each naming the module it is spread over. */
    suspend fun getHomeModules(): SpareadRecordListData =
        RxHttp.get(ApiUrls.HOME_MODULES).addHeader("token", Config.token).toAwaitBaseResultResponse<SpareadRecordListData>().await()

    companion object {
        private val instance = HttpRequestManger()

        @JvmStatic
        fun getInstance() = instance
    }
}
