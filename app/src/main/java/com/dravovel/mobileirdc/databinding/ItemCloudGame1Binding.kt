/*
 * Inflates or wraps the banner module's item layout and exposes its title, banner and indicator
 * views, all found once at construction.
 */
package com.dravovel.mobileirdc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple10ItemBinderBannerAdapter
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/** Binding of layout item_cloud_game_1: a banner module's title, banner and indicator. */
class ItemCloudGame1Binding(root: View) : BindingBase(root) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    @Suppress("UNCHECKED_CAST")
    val banner = root.findViewById<Banner<*, *>>(R.id.banner) as Banner<SpareadRecord, CloudGameMultiple10ItemBinderBannerAdapter>
    val indicator: CircleIndicator = root.findViewById(R.id.indicator)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCloudGame1Binding(inflater.inflate(R.layout.item_cloud_game_1, parent, attach))
    }
}
