/*
 * Inflates the gallery module's item layout and holds its module-name label and its cover-flow
 * RecyclerView, both looked up once.
 */
package com.dravovel.mobileirdc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovel.mobileirdc.R
import recycler.coverflow.RecyclerCoverFlow

/** Binding of layout item_cloud_game_7: a gallery module's name and gallery. */
class ItemCloudGame7Binding(root: View) : BindingBase(root) {
    val moduleNameTextView: TextView = root.findViewById(R.id.module_name_text_view)
    val galleryRecyclerView: RecyclerCoverFlow = root.findViewById(R.id.gallery_recycler_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCloudGame7Binding(inflater.inflate(R.layout.item_cloud_game_7, parent, attach))
    }
}
