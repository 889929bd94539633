package com.dravovel.mobileirdc.data.common

/** How many directions a rocker tells apart. */
enum class DirectionMode { DIRECTION_4, DIRECTION_8 }
