/*
 * Gson fills both fields from the status and props_content keys; missing keys leave null.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 *

 * 用作服务端返回数据返回 Json 转化 Bean
 *
 */
class PropsBean {
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("props_content")
    var propsContent: String? = null
}
