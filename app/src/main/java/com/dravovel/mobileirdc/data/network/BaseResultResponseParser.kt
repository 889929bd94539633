/*
 * Turns an HTTP response into the data inside one of two JSON envelope shapes, and throws
 * ApiException when the envelope reports failure. Both parser classes share parseEnvelope and
 * differ only in the envelope class they pass to it.
 */
package com.dravovel.mobileirdc.data.network

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.ApiResponse
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser

/** Reads the answer's envelope; its data when the code is 0, else an ApiException with the answer's code and message. */
private fun <T> TypeParser<T>.parseEnvelope(response: Response, envelope: Class<*>): T {
    // Parameterizes the envelope with the parser's own type arguments, so Gson fills the data
    // field as T, for example BaseResult<UserInfoData>.
    val type = TypeToken.getParameterized(envelope, *types).type
    // use closes the response once the body has been read.
    val result: ApiResponse<T> = response.use { Gson().fromJson(it.body!!.string(), type) }
    if (!result.isSucces()) throw ApiException(result.getResponseCode(), result.getResponseMsg())
    return result.getResponseData()
}

/** Parses the BaseResult envelope (code, msg, info, data). */
abstract class BaseResultResponseParser<T> : TypeParser<T>() {
    override fun onParse(response: Response): T = parseEnvelope(response, BaseResult::class.java)
}

/** Parses the BaseResultV2 envelope (Code, Message, Info, Data). */
abstract class BaseResultV2ResponseParser<T> : TypeParser<T>() {
    override fun onParse(response: Response): T = parseEnvelope(response, BaseResultV2::class.java)
}
