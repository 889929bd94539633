/*
 * Checks an 18-character identity number with a weighted mod-11 checksum and returns either the
 * number or an error message.
 */
package com.dravovel.mobileirdc.app.utils.authentication

/** The national identity number rule: 17 digits and a check character computed from them. */
object IdCardValidator {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val checks = "10X98765432"

    /** Returns the number itself when it is valid, else the reason it is not. */
    fun validateEffective(idNumber: String?): String {
        val id = idNumber.orEmpty()
        // A null input becomes empty and fails here.
        if (id.length != 18) return "身份证号码长度应该为18位"
        if (!id.substring(0, 17).all { it in '0'..'9' }) return "身份证号码前17位应都为数字"
        // Example: seventeen zeros give sum 0, checks[0] is '1', so the number ending in 1 passes.
        // The comparison is case-sensitive, so a lowercase x fails.
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return if (checks[sum % 11] == id[17]) id else "身份证号码校验位错误"
    }
}
