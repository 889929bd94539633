/*
 * Gson bean for one topic's details. Every field is nullable, so an absent key leaves null instead
 * of a default.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 *

 * 用作服务端返回数据返回 Json 转化 Bean
 *
 */
class TopicDetailBean {
    /**
     * Even id can be null, so callers must handle a reply that lacks it.
     */
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("topic_name")
    var topicName: String? = null

    /**
     * The create value is kept as a raw string. hotNum and personNum stay null when the server
     * omits them.
     */
    @SerializedName("create")
    var create: String? = null

    @SerializedName("op_name")
    var opName: String? = null

    /**
     * Kept as a raw Int; its values are not interpreted here.
     */
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("op_time")
    var opTime: String? = null

    @SerializedName("hot_num")
    var hotNum: Int? = null

    @SerializedName("person_num")
    var personNum: Int? = null
}
