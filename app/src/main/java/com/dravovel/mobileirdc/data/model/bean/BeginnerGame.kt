/*
 * Groups a type's name and id with a list of Int game ids.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class BeginnerGame(
    val typeName: String,
    val typeId: String,
    val chileGameId: List<Int>
)
