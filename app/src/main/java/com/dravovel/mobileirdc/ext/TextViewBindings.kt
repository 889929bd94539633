/*
 * Data-binding adapter getMouseKeyName: sets the TextView to JViewKeyNames.keyName for the
 * RoundView's scan code, or to fallbackName for that code when the name is null or empty.
 */
package com.dravovel.mobileirdc.ext

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dravovel.mobileirdc.ui.view.jview.RoundView
import com.dravovel.mobileirdc.ui.view.jview.JViewKeyNames

object TextViewBindings {

    @JvmStatic
    @BindingAdapter("getMouseKeyName")
    fun setMouseKeyName(view: TextView, jVkeyBean: RoundView) {
        val keyName = JViewKeyNames.keyName(jVkeyBean.getScanCode())
        if (!keyName.isNullOrEmpty()) {
            view.text = keyName
        } else {
            view.text = JViewKeyNames.fallbackName(jVkeyBean.getScanCode())
        }
    }
}
