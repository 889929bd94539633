/*
 * Gson fills this with text fields describing a game.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

class GameInfoBean {
    /**
     * There is no annotation, so Gson matches the JSON key "description".
     */
    var description: String? = null

    @SerializedName("game_info")
    var gameInfo: String? = null
}
