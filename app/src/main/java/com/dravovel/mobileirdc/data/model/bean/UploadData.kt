/*
 * Gson model for an upload result, mapping the JSON key file_url to fileUrl.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UploadData(
    @SerializedName("file_url")
    val fileUrl: String
)
