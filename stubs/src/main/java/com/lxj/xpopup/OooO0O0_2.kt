// Stand-in for XPopup's builder (not served here), under the names the code calls: OooO0O0_3 is the
// builder; Oooo0o / Oooo0oO set whether back and an outside tap dismiss, OoooOoO whether the popup
// stays above the keyboard, o00oO0O the callback, OooOOo the custom popup, and OoooO00 shows it.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import popup.PopupCallback

class OooO0O0_2 {
    class OooO0O0_3(private val context: Context) {
        var dismissOnBack = true
            private set
        var dismissOnTouchOutside = true
            private set
        var moveUpToKeyboard = false
            private set
        private var callback: PopupCallback? = null

        fun Oooo0o(value: Boolean) = apply { dismissOnBack = value }
        fun Oooo0oO(value: Boolean) = apply { dismissOnTouchOutside = value }
        fun OoooOoO(value: Boolean) = apply { moveUpToKeyboard = value }
        fun o00oO0O(callback: PopupCallback) = apply { this.callback = callback }

        fun OooOOo(popup: BasePopupView): BasePopupView = popup.also {
            it.popupCallback = callback
            it.isClickable = dismissOnTouchOutside
        }
    }
}
