/*
 * Holds only an integer status; @Keep stops shrinking from renaming the class or field.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class ConnectAuth(
    val status: Int
)
