/*
 * Maps a tag record whose JSON keys are capitalized to Kotlin properties, one field per key.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameTags(
    @SerializedName("CreatedAt")
    var createdAt: String,
    @SerializedName("DeletedAt")
    var deletedAt: String,
    @SerializedName("Games")
    var games: Any,
    @SerializedName("ID")
    var iD: Int,
    @SerializedName("Index")
    var index: Int,
    @SerializedName("Name")
    var name: String,
    @SerializedName("UpdatedAt")
    var updatedAt: String
)
