package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/**
 * Wraps a list of spread records as one home-feed item.
 */
data class HomeCloudGameOftenData (
    val data: List<SpareadRecordListData.SpareadRecord>
)
