/*
 * Lists a grid module's records in item_cloud_game_7_child_game rows, each bound to its game's
 * name and logo.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** The games of a grid module: logo and name. */
class CloudGameMultiple14ChildAdapter(records: List<SpareadRecordListData.SpareadRecord>) :
    BaseQuickAdapter<SpareadRecordListData.SpareadRecord, BaseViewHolder>(R.layout.item_cloud_game_7_child_game, records.toMutableList()) {
    /**
     * Glide loads into the recycled ImageView, so a new load replaces any earlier request on that
     * view when rows are reused.
     */
    override fun convert(holder: BaseViewHolder, item: SpareadRecordListData.SpareadRecord) {
        holder.setText(R.id.textView, item.game.name)
        Glide.with(context).load(item.game.logo).into(holder.getView<ImageView>(R.id.img))
    }
}
