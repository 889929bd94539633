/*
 * Holds one keyboard layout entry as Gson parses it from the server. collectCount and isCollect
 * are var, so they can be changed on the parsed instance, while every other field stays read-only.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ServerCustomKeyboard(@SerializedName("collect_count")
                                var collectCount: Int, // 收藏数量
                                @SerializedName("create_time")
                                val createTime: String, // 创建时间
                                @SerializedName("hotkey_id")
                                val hotkeyId: Int, // 键位id
                                @SerializedName("hotkey_name")
                                val hotkeyName: String, // 键位名称
                                val id: Int,
                                @SerializedName("is_top")
                                val isTop: Int,
                                val keyboard: String, // 按键
                                var isCollect: Boolean, // 是否收藏
                                @SerializedName("user_id")
                                val userId: String,
)
