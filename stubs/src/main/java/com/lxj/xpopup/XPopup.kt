// Stand-in for XPopup's builder (not served here): whether back and an outside tap dismiss, whether the
// popup stays above the keyboard, the callback, and the custom popup it sets up.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import popup.PopupCallback

class XPopup {
    class Builder(private val context: Context) {
        var dismissOnBack = true
            private set
        var dismissOnTouchOutside = true
            private set
        var moveUpToKeyboard = false
            private set
        private var callback: PopupCallback? = null

        fun dismissOnBackPressed(value: Boolean) = apply { dismissOnBack = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { dismissOnTouchOutside = value }
        fun moveUpToKeyboard(value: Boolean) = apply { moveUpToKeyboard = value }
        fun setPopupCallback(callback: PopupCallback) = apply { this.callback = callback }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also {
            it.popupCallback = callback
            it.isClickable = dismissOnTouchOutside
        }
    }
}
