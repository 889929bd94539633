/*
 * Gson reads a response envelope into this class. It holds a status code, a message, info text and
 * a list of ranking groups, and each group carries a type, a type name and the games ranked in it.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class ApiResponse {
    @SerializedName("code")
    var code: Int? = null
        /**
         * The setters are private, so other code can only read these values; Gson fills the fields
         * by reflection.
         */
        private set

    @SerializedName("msg")
    var msg: String? = null
        private set

    @SerializedName("info")
    var info: String? = null
        private set

    @SerializedName("data")
    var data: List<RankingGroup>? = null
        private set

    /** 排行榜分组 */
    class RankingGroup {
        @SerializedName("type")
        var type: Int? = null
            private set

        @SerializedName("typeName")
        var typeName: String? = null
            private set

        @SerializedName("topRankingGameList")
        var topRankingGameList: List<GameBean>? = null
            private set
    }
}
