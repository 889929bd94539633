/*
 * Gson envelope for an image-file reply: a list of ImageFileBean items with a message and a
 * numeric code, each null when its key is absent.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 *

 * 用作服务端返回数据返回 Json 转化 Bean
 *
 */
class ImageFileResponse {
    /**
     * These keys are capitalised (Data, Message, Code), unlike the snake_case keys in the other
     * beans.
     */
    @SerializedName("Data")
    var data: List<ImageFileBean>? = null

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("Code")
    var code: Int? = null
}
