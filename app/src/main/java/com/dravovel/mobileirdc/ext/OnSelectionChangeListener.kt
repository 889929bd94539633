/*
 * Callback contract with two events: a selection range reported with the chosen ids and names, and
 * a single updated GameBean.
 */
package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.data.model.bean.GameBean

/**
 * [描述信息]：回调函数
 */
interface OnSelectionChangeListener {
    fun onSelectionChanged(
        startIndex: Int,
        endIndex: Int,
        selectedIds: List<Int>,
        selectedNames: List<String>
    )

    fun onItemUpdated(item: GameBean)
}
