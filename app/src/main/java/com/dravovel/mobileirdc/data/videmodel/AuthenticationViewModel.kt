/*
 * Sends the identity and face requests in viewModelScope and hands back their outcomes in two
 * ways: the identity check through LiveData the screen observes, and the face calls through
 * EventBus posts keyed by string. Every request goes through post, which adds the token header and
 * reads the answer with toAwaitBaseResultResponse.
 */
package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.ApiException
import com.dravovel.mobileirdc.data.network.ApiUrls
import kotlinx.coroutines.launch
import eventbus.EventBus
import rxhttp.RxHttp
import rxhttp.toAwaitBaseResultResponse

/**
 * Real-name authentication through the backend. The identity check answers authResult 0 on success,
 * 999 when the backend cannot be reached, or the backend's refusal in authError. The face path posts
 * the backend's sign ("face_sign") and face id ("face_id"), or why the face id failed ("get_face_id_false").
 */
class AuthenticationViewModel : ViewModel() {
    /**
     * Set only by the coroutines below, on the main thread; a refusal from the backend sets
     * authError instead and leaves this value unchanged.
     */
    private val authResult = MutableLiveData<Int>()
    private val authError = MutableLiveData<String>()

    fun authResult(): LiveData<Int> = authResult

    fun authError(): LiveData<String> = authError

    /**
     * inline and reified, so the data type T reaches the response parser at run time.
     */
    private suspend inline fun <reified T> post(url: String, vararg params: Pair<String, Any?>): T =
        RxHttp.postJson(url).addHeader("token", Config.token).addAll(params.toMap()).toAwaitBaseResultResponse<T>().await()

    fun verifyIdentity(isVip: Boolean?, vipStatus: Int, name: String, idNumber: String) {
        viewModelScope.launch {
            try {
                post<Any?>(ApiUrls.IDENTITY_VERIFY, "name" to name, "id_card" to idNumber, "is_vip" to isVip, "vip_status" to vipStatus)
                authResult.value = 0
            } catch (e: ApiException) {
                authError.value = e.message.orEmpty()
            } catch (e: Exception) {
                authResult.value = 999
            }
        }
    }

    fun checkIdentity(name: String, idNumber: String, userId: String, orderNo: String) {
        viewModelScope.launch {
            // Any failure becomes a null sign, so face_sign is posted in every case and
            // subscribers must accept null.
            val sign = runCatching {
                post<String>(ApiUrls.FACE_SIGN, "name" to name, "id_card" to idNumber, "user_id" to userId, "order_no" to orderNo)
            }.getOrNull()
            EventBus.post("face_sign", sign)
        }
    }

    fun requestFaceId(name: String, idNumber: String) {
        viewModelScope.launch {
            runCatching { post<String>(ApiUrls.FACE_ID, "name" to name, "id_card" to idNumber) }
                .onSuccess { EventBus.post("face_id", it) }
                .onFailure { EventBus.post("get_face_id_false", it.message) }
        }
    }
}
