/*
 * Gson fills this with one game's id, cover, name, text, score, heat, position and clear time. It
 * is the element type of each ranking group's list, and it is open so other beans can extend it.
 */
package com.dravovel.mobileirdc.data.model.bean

import com.google.gson.annotations.SerializedName

open class GameBean {
    @SerializedName("gameId")
    var gameId: Int? = null
        /**
         * The setter is private, so only Gson writes this field, through reflection.
         */
        private set

    /** 游戏封面 */
    @SerializedName("gameIcon")
    var gameIcon: String? = null
        private set

    /** 游戏名称 */
    @SerializedName("gameName")
    var gameName: String? = null
        private set

    /** 游戏介绍 */
    @SerializedName("gameInfo")
    var gameInfo: String? = null
        private set

    /**
     * The score and the heat below arrive as strings, so sorting or comparing them needs parsing
     * first.
     */
    @SerializedName("score")
    var score: String? = null
        private set

    /** 游戏热度 */
    @SerializedName("degreeHeat")
    var degreeHeat: String? = null
        private set

    /** 游戏顺序 */
    @SerializedName("index")
    var index: Int? = null
        private set

    /** 通关时间 */
    @SerializedName("clear_time")
    var clearTime: String? = null
        private set
}
