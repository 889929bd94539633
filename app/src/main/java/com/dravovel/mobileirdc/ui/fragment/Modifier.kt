package com.dravovel.mobileirdc.ui.fragment

/** One game modifier (cheat) switch and its value. */
data class Modifier(val name: String = "", val value: Int = 0)
