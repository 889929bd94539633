/*
 * Holds a token reply parsed by Gson. Every parameter defaults to null, so Kotlin adds a no-arg
 * constructor and missing keys stay null. All values, expire_in included, are kept as strings.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

data class FaceTokenResponse constructor(
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("expire_time")
    val expireTime: String? = null,
    @SerializedName("transactionTime")
    val transactionTime: String? = null,
    @SerializedName("expire_in")
    val expireIn: String? = null,
)
