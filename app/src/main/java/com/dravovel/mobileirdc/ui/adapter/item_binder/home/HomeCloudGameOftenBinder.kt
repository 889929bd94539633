/*
 * Shows a row of record images in a HomeCloudGameOftenLayout built in code rather than inflated.
 * The image click listener is attached once per holder at creation and forwards the tapped record
 * to the supplied listener. Each bind clears the layout and refills it with the item's records.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.ui.view.HomeCloudGameOftenLayout

class HomeCloudGameOftenBinder(private val mHomeCloudGameOftenItemBinderClickListener: OnRecordClickListener) : BaseItemBinder<HomeCloudGameOftenData, BaseViewHolder>() {
    override fun convert(holder: BaseViewHolder, data: HomeCloudGameOftenData) {
        // The cast holds because onCreateViewHolder builds every holder around a
        // HomeCloudGameOftenLayout.
        val itemView = holder.itemView as HomeCloudGameOftenLayout
        // A reused layout was filled by an earlier bind, so clear runs before this item's records
        // are set.
        itemView.clear()
        itemView.setImageViewList(data.data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Set at creation, not in convert, so rebinding does not replace the listener.
        return BaseViewHolder(HomeCloudGameOftenLayout(context).apply {
            setonImageClickListener(
                object : HomeCloudGameOftenLayout.OnImageClickListener {
                    override fun onImageClick(spareadRecordData: SpareadRecordListData.SpareadRecord) {
                        mHomeCloudGameOftenItemBinderClickListener.onRecordClick(spareadRecordData)
                    }

                }
            )
        })
    }

    /**
     * Receives the record the layout reports for a tapped image.
     */
    interface OnRecordClickListener {
        fun onRecordClick(record: SpareadRecordListData.SpareadRecord)
    }
}
