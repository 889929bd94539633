/*
 * Two independent gamepad helpers: a picker of distinct random integers within a range, and a map
 * from numeric key codes to button labels, with "" for unknown codes.
 */
package com.dravovel.mobileirdc.ext

import java.util.Random

object GamepadKeys {

    /**
     * This is a partial Fisher–Yates shuffle. It returns null if max < min or n exceeds the range
     * size. Each pick takes a random unpicked slot and moves the last unpicked value into it, so
     * values never repeat.
     */
    @JvmStatic
    fun pickDistinctRandom(min: Int, max: Int, n: Int): IntArray? {
        if (max < min || n > max - min + 1) {
            return null
        }
        //初始化候选数组，依次为 min..max
        val nums = IntArray(max - min + 1) { min + it }

        //创建一个数组接收随机出来的数
        val result = IntArray(n)
        val random = Random()

        // 长度递减随机
        var length = max - min + 1
        for (i in 0 until n) {
            length--
            val index = Math.abs(random.nextInt() % (length + 1))
            result[i] = nums[index]
            nums[index] = nums[length]
        }

        return result
    }

    fun keyName(code: Int): String {
        return when (code) {
            20 -> "RS"
            21 -> "LS"
            22 -> "X"
            23 -> "Y"
            24 -> "B"
            25 -> "A"
            26 -> "START"
            27 -> "SELECT"
            30 -> "LB"
            31 -> "LT"
            32 -> "RB"
            33 -> "RT"
            else -> ""
        }
    }

}
