package com.dravovel.mobileirdc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import recycler.coverflow.RecyclerCoverFlow

/** Binding of layout item_cloud_game_7: a gallery module's name and gallery. */
class ItemCloudGame7Binding(root: View) : ViewDataBinding(null, root, 0) {
    val moduleNameTextView: TextView = root.findViewById(R.id.module_name_text_view)
    val galleryRecyclerView: RecyclerCoverFlow = root.findViewById(R.id.gallery_recycler_view)

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemCloudGame7Binding(inflater.inflate(R.layout.item_cloud_game_7, parent, attach))
    }
}
