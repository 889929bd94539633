/*
 * This is the outer object whose "Response" key holds the Session with the server session string.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

data class TencentCloudSessionBean(
    @SerializedName("Response")
    val response: Session
)
