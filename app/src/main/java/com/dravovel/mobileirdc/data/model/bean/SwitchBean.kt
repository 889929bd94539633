package com.dravovel.mobileirdc.data.model.bean

/**
 *

 * 用作服务端返回数据返回 Json 转化 Bean
 *
 */
class SwitchBean {
    var enabled: Boolean? = null
}
