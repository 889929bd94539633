package com.dravovel.mobileirdc.data.model.bean.v2

/** A tag shown on a game. */
data class GameTag(val id: Int = 0, val name: String = "")
