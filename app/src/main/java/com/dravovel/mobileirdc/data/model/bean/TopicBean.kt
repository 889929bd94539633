/*
 * This holds a topic's id and name from the JSON keys "id" and "topic_name", and code that builds
 * one must pass both.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class TopicBean(
    @SerializedName("id")
    var id: Int,
    @SerializedName("topic_name")
    var topicName: String
)
