// Stand-in for Umeng's ContextUtil (not served here): the running application's package name.
package com.umeng.socialize.utils

import com.blankj.utilcode.util.Utils

object ContextUtil {
    @JvmStatic
    fun getPackageName(): String = Utils.getApp().packageName
}
