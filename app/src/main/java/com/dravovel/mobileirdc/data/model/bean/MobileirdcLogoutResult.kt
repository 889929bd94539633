/*
 * A plain class, not a data class, so equality is by reference.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

//mobileirdc session 退出登录结果
@Keep
class MobileirdcLogoutResult {
    var code = 0
    var timeValue:Long = 0
    var sessionStr = ""
}
