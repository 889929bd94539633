/*
 * Same wrapper shape as BaseResult, but for responses whose JSON keys are capitalised (Code,
 * Message, Info, Data), and with no default values for the text fields.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import network.ApiResponse

@Keep
data class BaseResultV2<T>(
    @SerializedName("Code")
    var code: Int,
    @SerializedName("Message")
    var message: String,
    @SerializedName("Info")
    var info: String,
    @SerializedName("Data")
    var data: T
) : ApiResponse<T>() {

    override fun getResponseCode(): Int = code

    override fun getResponseMsg(): String = message

    override fun getResponseData(): T = data

    /**
     * Only Code 0 counts as success.
     */
    override fun isSucces(): Boolean = code == 0

    override fun getResponseInfo(): String = info
}
