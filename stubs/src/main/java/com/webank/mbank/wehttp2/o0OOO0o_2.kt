// Stand-in for the WeBank face SDK's HTTP client (not served here): OooO0Oo() is its config, on which
// Oooo0o sets the connect/read/write timeouts in seconds and OooOoo0 the log level.
package com.webank.mbank.wehttp2

class o0OOO0o_2 {
    class Config {
        var timeouts = listOf(10L, 10L, 10L)
            private set
        var level = WeLog.Level.NONE
            private set

        fun Oooo0o(connect: Long, read: Long, write: Long) = apply { timeouts = listOf(connect, read, write) }
        fun OooOoo0(level: WeLog.Level) = apply { this.level = level }
    }

    private val config = Config()

    fun OooO0Oo() = config
}
