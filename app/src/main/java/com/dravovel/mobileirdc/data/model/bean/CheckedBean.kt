/*
 * Gson fills checked from JSON key isChecked; null when absent.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 *

 * 用作服务端返回数据返回 Json 转化 Bean
 *
 */
class CheckedBean {
    @SerializedName("isChecked")
    var checked: Boolean? = null
}
