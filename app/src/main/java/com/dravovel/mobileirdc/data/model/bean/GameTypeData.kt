/*
 * Maps a game type record from capitalized JSON keys; it matches GameTags field for field, except
 * that deletedAt is declared nullable here.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameTypeData(
    @SerializedName("CreatedAt")
    var createdAt: String,
    @SerializedName("UpdatedAt")
    var updatedAt: String,
    @SerializedName("DeletedAt")
    var deletedAt: String?,
    @SerializedName("Games")
    var games: Any,
    @SerializedName("ID")
    var iD: Int,
    @SerializedName("Index")
    var index: Int,
    @SerializedName("Name")
    var name: String
)
