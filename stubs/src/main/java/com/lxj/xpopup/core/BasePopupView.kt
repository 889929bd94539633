// Stand-in for XPopup (not served here): a popup laid over the activity's content, shown and dismissed.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import popup.PopupCallback

open class BasePopupView(context: Context) : FrameLayout(context) {
    var popupCallback: PopupCallback? = null
    var isShow = false
        private set

    init {
        // A tap on the popup's shade is its event: the callback decides what it does.
        setOnClickListener { popupCallback?.onPopupEvent(this) }
    }

    open fun show(): BasePopupView = apply {
        if (isShow) return@apply
        (context as Activity).findViewById<ViewGroup>(android.R.id.content).addView(this, LayoutParams(-1, -1))
        isShow = true
        popupCallback?.onShow(this)
    }

    /** Dismisses the popup; the callback hears of it once. */
    fun dismiss() {
        if (!isShow) return
        isShow = false
        (parent as? ViewGroup)?.removeView(this)
        popupCallback?.onDismiss(this)
    }
}
