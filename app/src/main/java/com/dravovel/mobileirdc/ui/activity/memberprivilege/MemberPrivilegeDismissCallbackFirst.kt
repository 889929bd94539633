package com.dravovel.mobileirdc.ui.activity.memberprivilege

import com.lxj.xpopup.core.BasePopupView
import popup.PopupCallback
import androidx.annotation.Nullable

class MemberPrivilegeDismissCallbackFirst internal constructor() : PopupCallback() {

    override fun onDismiss(@Nullable view: BasePopupView?) {
        // A null view is skipped; otherwise OooOo0 runs on the dismissed popup.
        view?.OooOo0()
    }
}
