/*
 * Holds one task record read from JSON by Gson, with nullable mutable fields that stay null when a
 * key is missing. Several property names differ from their keys, so the @SerializedName value, not
 * the property name, decides the mapping.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class GameCollectionTaskBean {
    @SerializedName(value = "game_collection_info")
    var collectionInfo: String? = null

    /**
     * The JSON id fills taskRecordId, which is separate from the task_id key below.
     */
    @SerializedName(value = "id")
    var taskRecordId: Int? = null

    @SerializedName(value = "game_collection_id")
    var gameCollectionId: Int? = null

    @SerializedName(value = "game_id")
    var gameId: Int? = null

    @SerializedName(value = "props_content")
    var propsContent: String? = null

    @SerializedName(value = "status")
    var status: Int? = null

    @SerializedName(value = "task_id")
    var taskId: Int? = null

    @SerializedName(value = "name")
    var taskName: String? = null

    @SerializedName(value = "game_info")
    var gameInfo: String? = null

    @SerializedName(value = "op_name")
    var opName: String? = null

    @SerializedName(value = "op_time")
    var opTime: String? = null

    @SerializedName(value = "product_ids")
    var productIds: String? = null


}
