// Stand-in for the WeBank face SDK's HTTP client (not served here): config() is its config, on which
// timeout sets the connect/read/write timeouts in seconds and log the log level.
package com.webank.mbank.wehttp2

class WeOkHttp {
    class WeConfig {
        var timeouts = listOf(10L, 10L, 10L)
            private set
        var level = WeLog.Level.NONE
            private set

        fun timeout(connect: Long, read: Long, write: Long) = apply { timeouts = listOf(connect, read, write) }
        fun log(level: WeLog.Level) = apply { this.level = level }
    }

    private val config = WeConfig()

    fun config() = config
}
