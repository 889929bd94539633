/*
 * Popup callback that closes whichever popup view raised the event and does nothing when that view
 * is null.
 */
package com.dravovel.mobileirdc.ui.activity.web

import com.lxj.xpopup.core.BasePopupView
import popup.PopupCallback

class BuKaYunMallPopupDismissListener2 : PopupCallback() {

    override fun onPopupEvent(view: BasePopupView?) {
        view?.dismiss()
    }
}
