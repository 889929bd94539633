/*
 * Static helpers with no shared state, each also exposed to Java as a static through @JvmStatic.
 * replaceEmoji first calls hasEmoji and rewrites characters through isInvalidXmlChar only when
 * that test finds an emoji. The notification check reports back only through its listener, and
 * only when notifications are off. The APK and focus helpers are independent of the rest.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.LogUtils
import com.umeng.socialize.utils.ContextUtil
import kotlin.jvm.JvmStatic

/**
 * Holds only a callback interface and a companion object, so callers never need an instance.
 */
class AndroidUtils {
    /**
     * 打开通知监听
     */
    interface PushOpenListener {
        /**
         * Called at most once per checkNotificationPermission call, on the calling thread, and
         * only when notifications are disabled.
         */
        fun onPushOpen()
    }

    companion object {
        /**
         * Reads the app-level notification switch through NotificationManagerCompat. When it is
         * on, the only effect is a debug log of model, SDK level, release and package name, and
         * the listener is not called.
         */
        @JvmStatic
        fun checkNotificationPermission(context: Context, pushOpenListener: PushOpenListener) {
            val isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (isOpened) {
                LogUtils.d("通知权限已经被打开\n手机型号:" + Build.MODEL + "\nSDK版本:" + Build.VERSION.SDK_INT + "\n系统版本:" + Build.VERSION.RELEASE + "\n软件包名:" + ContextUtil.getPackageName())
            } else {
                // The listener runs before the log line, so an exception thrown from it skips that
                // log.
                pushOpenListener.onPushOpen()
                LogUtils.d("通知权限没有被开启，点击去开启")
            }
        }

        /**
         * 是否包含emoji
         */
        @JvmStatic
        fun hasEmoji(source: String): Boolean {
            // Returns true at the first match, so an empty string gives false. Besides surrogate
            // pairs, it flags single chars in 0x2100..0x27FF except 0x263B, a few small ranges,
            // the listed codes, and any char followed by 0x20E3.
            val len = source.length
            for (i in 0 until len) {
                val codePoint = source[i]
                // A high surrogate is combined with the next char into one code point. For
                // example, 0xD83D then 0xDE00 gives 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, which
                // falls inside 0x1D000..0x1F77F. A high surrogate at the end has no pair.
                if (codePoint.code in 0xd800..0xdbff) {
                    if (i + 1 < len) {
                        val codePoint1 = ((codePoint.code - 0xd800) * 0x400 +
                                (source[i + 1].code - 0xdc00) + 0x10000)
                        if (codePoint1 in 0x1d000..0x1f77f) {
                            return true
                        }
                    }
                } else {
                    // A low surrogate reaches this branch on the iteration after its high
                    // surrogate. It lies in 0xDC00..0xDFFF, outside every range below, so it never
                    // matches by itself.
                    if (codePoint.code in 0x2100..0x27ff && codePoint.code != 0x263b) {
                        return true
                    } else if (codePoint.code in 0x2B05..0x2b07) {
                        return true
                    } else if (codePoint.code in 0x2934..0x2935) {
                        return true
                    } else if (codePoint.code in 0x3297..0x3299) {
                        return true
                    } else if (codePoint.code == 0xa9 || codePoint.code == 0xae
                            || codePoint.code == 0x303d
                            || codePoint.code == 0x3030
                            || codePoint.code == 0x2b55
                            || codePoint.code == 0x2b1c
                            || codePoint.code == 0x2b1b
                            || codePoint.code == 0x2b50
                            || codePoint.code == 0x231a) {
                        return true
                    }
                    // This amounts to i + 1 < len: '1' followed by 0x20E3 returns true, while a
                    // '1' at the end of the string does not.
                    if (source.length > 1 && i < source.length - 1) {
                        val codePoint1 = source[i + 1]
                        if (codePoint1.code == 0x20e3) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Returns a string of the input's length in which every char flagged by isInvalidXmlChar
         * becomes '1'. Both surrogate halves are flagged, so the pair 0xD83D 0xDE00 becomes "11",
         * while an emoji in 0x2100..0x27FF is kept as it is. The result is never null despite the
         * nullable type.
         */
        @JvmStatic
        fun replaceEmoji(source: String): String? {
            // A string with no detected emoji comes back as the same instance, even if it holds
            // chars that the loop below would replace.
            if (!hasEmoji(source))
            //没有表情，直接返回内容
                return source
            //表情符合匹配不上还是说本身没有表情，两者都替换
            val len = source.length
            // Either branch creates the builder on the first char, sized to the input, since
            // output length always equals input length.
            var builder: StringBuilder? = null
            for (i in 0 until len) {
                val codePoint = source[i]
                if (!isInvalidXmlChar(codePoint)) {
                    if (builder == null) {
                        builder = StringBuilder(
                                source.length)
                    }
                    builder.append(codePoint)
                } else {
                    if (builder == null) {
                        builder = StringBuilder(source.length)
                    }
                    builder.append('1')
                }
            }
            return builder?.toString() ?: source
        }

        /**
         * For a 16-bit Char this flags 0x1..0x8, 0xB, 0xC, 0xE..0x1F, every surrogate
         * 0xD800..0xDFFF, 0xFFFE and 0xFFFF; 0x0 counts as valid here.
         */
        private fun isInvalidXmlChar(
                codePoint: Char): Boolean {
            return !(codePoint.code == 0x0
                    || codePoint.code == 0x9
                    || codePoint.code == 0xa
                    || codePoint.code == 0xd
                    || codePoint.code in 0x20..0xd7ff
                    || codePoint.code in 0xe000..0xfffd
                    || codePoint.code in 0x10000..0x10ffff)
        }

        /**
         * Treats the path as an APK when PackageManager can parse its package info. A null result
         * or any thrown exception gives false, and the activity list requested by GET_ACTIVITIES
         * is used only for that null check.
         */
        @JvmStatic
        fun isValidApk(
                context: Context, path: String): Boolean {
            try {
                val packageInfo = context.packageManager.getPackageArchiveInfo(
                        path,
                        PackageManager.GET_ACTIVITIES)
                if (packageInfo != null) {
                    return true
                }
            } catch (ignored: Exception) {
            }

            return false
        }

        /**
         * 设置该view可以获得焦点，并强制为它聚焦
         * @param et
         */
        @JvmStatic
        fun focusEditText(et: EditText) {
            // Both flags are set before requestFocus, because in touch mode a view that is not
            // focusable in touch mode refuses the request.
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            et.requestFocus()
        }
    }

}
