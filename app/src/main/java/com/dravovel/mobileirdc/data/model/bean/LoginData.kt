package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

//登录返回
@Keep
data class LoginData(
    val token: String,
    val user_id: String,
    @SerializedName("first_login")
    val firstLogin:Int)
