/*
 * Holds one sign-in day from JSON. The capitalised keys map through @SerializedName.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * img_url and day_title match by name. day_title is var and can be reassigned.
 */
@Keep
data class SignDay(
    @SerializedName("Day")
    val day : Int,
    @SerializedName("GameType")
    val gameType : Int,
    @SerializedName("GameTime")
    val gameTime : Int,//时间
    val img_url : String,
    var day_title : String,
    )
