/*
 * Names the integers one to four as shared compile-time constants.
 */
package com.dravovel.mobileirdc.data.common

object IntConstants {
    const val valueOne = 1
    const val valueTwo = 2
    const val valueThree = 3
    const val valueFour = 4
}
