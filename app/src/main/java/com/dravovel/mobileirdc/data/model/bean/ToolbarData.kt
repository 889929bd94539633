/*
 * Mutable holder for a toolbar's title text, title colour and background colour.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

@Keep
data class ToolbarData(
    var toolbarTitle: String,
    var toolbarTitleColor: Int,
    var toolbarBgColor: Int
)
