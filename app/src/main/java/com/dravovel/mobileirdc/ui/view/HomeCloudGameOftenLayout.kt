/*
 * Builds one square logo ImageView per record, loaded with Glide, and forwards each tap, with its
 * record, to the listener that was set.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

/** The row of games played often: one tappable logo each. */
class HomeCloudGameOftenLayout(context: Context) : LinearLayout(context) {
    interface OnImageClickListener {
        fun onImageClick(spareadRecordData: SpareadRecordListData.SpareadRecord)
    }

    private var listener: OnImageClickListener? = null

    fun setonImageClickListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    /**
     * setImageViewList only appends, so without clear a second call would add the records again
     * after the first set.
     */
    fun clear() = removeAllViews()

    fun setImageViewList(records: List<SpareadRecordListData.SpareadRecord>) {
        // This converts 56 dp to pixels: at density 3 each logo is 168 px square, with a 42 px end
        // margin.
        val size = (56 * resources.displayMetrics.density).toInt()
        records.forEach { record ->
            addView(ImageView(context).apply {
                contentDescription = record.game.name
                Glide.with(context).load(record.game.logo).into(this)
                setOnClickListener { listener?.onImageClick(record) }
            }, LayoutParams(size, size).apply { marginEnd = size / 4 })
        }
    }
}
