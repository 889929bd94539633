// Stand-in for the WeBank face SDK's HTTP logger (not served here): its log levels.
package com.webank.mbank.wehttp2

class WeLog {
    enum class Level { NONE, HEADERS, BODY }
}
