/*
 * Wraps a JSON response and exposes its code, msg, info and data through the ApiResponse overrides
 * below.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import network.ApiResponse

@Keep
data class BaseResult<T>(
    var code: Int,
    @SerializedName("msg")
    var message: String = "",
    var info: String = "",
    var data: T
) : ApiResponse<T>() {

    override fun getResponseCode(): Int = code

    override fun getResponseMsg(): String = message

    override fun getResponseData(): T = data

    /**
     * Only code 0 counts as success.
     */
    override fun isSucces(): Boolean = code == 0

    override fun getResponseInfo(): String = info
}
