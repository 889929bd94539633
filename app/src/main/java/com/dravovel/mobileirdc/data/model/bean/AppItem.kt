/*
 * Holds one app release record read from JSON by Gson, with each snake_case key mapped to a
 * camelCase property through @SerializedName.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so callers must handle null for any key the JSON
 * omits.
 */
data class AppItem(

    @SerializedName("app_url")
    val appUrl: String? = null,


    @SerializedName("app_version")
    val appVersion: String? = null,


    @SerializedName("create_time")
    val createTime: String? = null,


    @SerializedName("upgrade_flag")
    val upgradeFlag: Int? = null,


    @SerializedName("channel")
    val channel: String? = null,


    @SerializedName("platform")
    val platform: String? = null,


    @SerializedName("publish_user")
    val publishUser: String? = null,


    @SerializedName("app_md5")
    val appMd5: String? = null,


    @SerializedName("update_time")
    val updateTime: String? = null,


    @SerializedName("name")
    val name: String? = null,


    @SerializedName("package_name")
    val packageName: String? = null,


    @SerializedName("id")
    val id: Int? = null,


    @SerializedName("describe")
    val describe: String? = null,


    @SerializedName("status")
    val status: Int? = null
)
