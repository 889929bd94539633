package com.dravovel.mobileirdc.data.model.bean.v2

/** A type a game belongs to. */
data class GameType(val id: Int = 0, val name: String = "")
