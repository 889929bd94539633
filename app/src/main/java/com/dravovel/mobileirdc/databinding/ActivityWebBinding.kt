/*
 * Finds the web screen's views once and applies ToolbarData to the toolbar's title text, title
 * colour and background.
 */
package com.dravovel.mobileirdc.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ToolbarData

/** Binding of layout activity_web: the toolbar shows the toolbarData variable, the page goes in linearLayout. */
class ActivityWebBinding(root: View) : BindingBase(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val toolbarBack: ImageView = root.findViewById(R.id.toolbar_back)
    val toolbarTitle: TextView = root.findViewById(R.id.toolbar_title)
    val linearLayout: LinearLayout = root.findViewById(R.id.linear_layout)
    var toolbarData: ToolbarData? = null
        private set

    fun setToolbarData(data: ToolbarData?) {
        // A null argument returns early, which keeps the previous data and colours instead of
        // clearing them.
        toolbarData = data ?: return
        toolbarTitle.text = data.toolbarTitle
        // setTextColor and setBackgroundColor take ARGB colour values, so ToolbarData must hold
        // resolved colours, not resource ids.
        toolbarTitle.setTextColor(data.toolbarTitleColor)
        toolbar.setBackgroundColor(data.toolbarBgColor)
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityWebBinding(view)
    }
}
