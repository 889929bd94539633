/*
 * Finds the device's IPv4 address by walking the network interfaces. It keeps the first address on
 * an interface named wlan0 or rmnet0 that passes the dotted-quad check in isIpAddress, which can
 * also be called on its own.
 */
package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.LogUtils
import java.net.NetworkInterface
import java.util.regex.Pattern

/**
 * IP地址工具类
 */
object IpAddressUtils {

    /**
     * 获取本机IP地址
     */
    fun getIpAddress(): String {
        // Stays null until a match. break@outer leaves both loops at the first hit, so when both
        // interfaces exist, enumeration order decides which address wins. A failure or no match
        // returns an empty string, never null.
        var ipAddress: String? = null// IP地址
        //遍历网络接口
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            outer@ while (en.hasMoreElements()) {
                val intf = en.nextElement()
                //遍历 inetAddress
                val enumIpAddress = intf.inetAddresses
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress = enumIpAddress.nextElement()
                    if (intf.name == "wlan0" || intf.name == "rmnet0") { // 只取 wlan0 或 rmnet0 接口
                        // IPv6 host strings fail this check, so only IPv4 addresses are kept.
                        if (isIpAddress(inetAddress.hostAddress)) {
                            ipAddress = inetAddress.hostAddress
                            break@outer
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        if (ipAddress == null)
            return ""
        else {
            // The log call is wrapped so that a logging failure still returns the found address.
            try {
                LogUtils.dTag("IpAddress", "IpAddress地址:$ipAddress")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ipAddress
        }
    }

    /**
     * 判断是不是合法ip地址
     */
    fun isIpAddress(ipAddress: String): Boolean {
        if (ipAddress.length < 7 || ipAddress.length > 15 || "" == ipAddress) {
            return false
        }
        /**
         * 判断IP格式和范围
         */
        val rexp =
            "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}"

        val pat = Pattern.compile(rexp)
        val mat = pat.matcher(ipAddress)
        return mat.find()
    }
}
