/*
 * Maps one position-to-channel record from JSON: position id and name, channel text, kinds, status
 * and who last updated it and when. All fields are nullable vars filled by Gson.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class PositionChannelBean {

    @SerializedName("channel_parent")
    var channelParent: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("position_id")
    var positionId: Int? = null

    @SerializedName("position_name")
    var positionName: String? = null

    @SerializedName("kinds")
    var kinds: String? = null

    @SerializedName("status")
    var status: Int? = null

    /**
     * Channels arrive as one string; this class does not split them.
     */
    @SerializedName("channels")
    var channels: String? = null

    @SerializedName("update_time")
    var updateTime: String? = null

    @SerializedName("update_name")
    var updateName: String? = null
}
