package com.dravovel.mobileirdc.data.common

/** When a rocker reports its direction: on every move, or only when the direction changes. */
enum class CallBackMode { CALL_BACK_MODE_MOVE, CALL_BACK_MODE_STATE_CHANGE }
