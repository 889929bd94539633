/*
 * Maps one file record from JSON via Gson, matching the capitalised keys exactly; missing keys
 * leave fields null.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class ImageFileBean {
    @SerializedName(value = "ID")
    var fileId: Int? = null

    @SerializedName(value = "CreatedAt")
    var createdAt: String? = null

    @SerializedName(value = "UpdatedAt")
    var updatedAt: String? = null

    /**
     * Typed Any?, so Gson keeps whatever JSON value arrives, such as a string, a map or null.
     */
    @SerializedName(value = "DeletedAt")
    var deletedAt: Any? = null

    @SerializedName(value = "image")
    var image: String? = null

    @SerializedName(value = "name")
    var fileName: String? = null

    @SerializedName(value = "url")
    var url: String? = null

}
