package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.SPStaticUtils

/** The signed-in session's settings. */
object Config {
    /** The user's token, as stored under "token" at sign-in. */
    val token: String get() = SPStaticUtils.getString("token")
}
