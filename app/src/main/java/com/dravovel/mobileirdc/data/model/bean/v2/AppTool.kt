package com.dravovel.mobileirdc.data.model.bean.v2

/** A tool offered beside a game. */
data class AppTool(val id: Int = 0, val name: String = "", val url: String = "")
