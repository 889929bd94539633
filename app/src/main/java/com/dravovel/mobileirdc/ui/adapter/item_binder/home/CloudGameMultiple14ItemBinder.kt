/*
 * Binds a home-feed row of CloudGameMultiple14Data by inflating item_cloud_game_14 and filling its
 * nested recycler_view with a CloudGameMultiple14ChildAdapter over the row's spareadModuleGame
 * list, laid out with a FlexboxLayoutManager. Taps on child cells go to the constructor's
 * CloudGameMultiple14ItemBinderClick as onRecordClick with the tapped record.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple14Data
import com.dravovel.mobileirdc.ui.adapter.CloudGameMultiple14ChildAdapter

class CloudGameMultiple14ItemBinder(
    private val cloudGameMultiple14ItemBinderClick: CloudGameMultiple14ItemBinderClick
) : BaseItemBinder<CloudGameMultiple14Data, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_cloud_game_14, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, data: CloudGameMultiple14Data) {
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps the previous row's items or click listener.
        val flexBoxLayoutManager = FlexboxLayoutManager(context)
        // wrapping rows, evenly spaced, items aligned to the start
        flexBoxLayoutManager.setFlexWrap(1)
        flexBoxLayoutManager.setFlexDirection(0)
        flexBoxLayoutManager.setJustifyContent(5)
        flexBoxLayoutManager.setAlignItems(0)
        val childAdapter = CloudGameMultiple14ChildAdapter(data.spareadModuleGame)
        // The position indexes the child adapter's own list, so the record passed on is the one in
        // the tapped cell.
        childAdapter.setOnItemClickListener { _, _, position ->
            val item = childAdapter.data[position] as SpareadRecordListData.SpareadRecord
            cloudGameMultiple14ItemBinderClick.onRecordClick(item)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        // Tells the RecyclerView that changes to its adapter's contents do not change its own
        // size.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = flexBoxLayoutManager
        recyclerView.adapter = childAdapter
    }

}
