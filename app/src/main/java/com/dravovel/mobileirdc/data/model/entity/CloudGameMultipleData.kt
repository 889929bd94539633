package com.dravovel.mobileirdc.data.model.entity

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule

/** A banner module of the home list: its module, its records, and its place among the banners (0 is the first). */
data class CloudGameMultiple1Data(val spareadModule: SpareadModule, val spareadModuleGame: List<SpareadRecord>, val indicatorIndex: Int = 0)

/** A gallery module of the home list. */
data class CloudGameMultiple7Data(val spareadModule: SpareadModule, val spareadModuleGame: List<SpareadRecord>)

/** A wrapping-grid module of the home list. */
data class CloudGameMultiple14Data(val spareadModuleGame: List<SpareadRecord>)

/** An express ad in the home list, when the ad service gave one. */
data class CloudGameTTNativeExpressAdData(val ttNativeExpressAd: TTNativeExpressAd?)
