/*
 * The callback through which a grid module's binder reports the tapped record; MainActivity
 * implements it alongside the other record listeners.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** Told which record of a grid module was tapped. */
interface CloudGameMultiple14ItemBinderClick {
    fun onRecordClick(spareadRecord: SpareadRecordListData.SpareadRecord)
}
