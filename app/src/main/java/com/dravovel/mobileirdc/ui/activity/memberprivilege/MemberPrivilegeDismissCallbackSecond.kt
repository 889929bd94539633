package com.dravovel.mobileirdc.ui.activity.memberprivilege

import com.lxj.xpopup.core.BasePopupView
import popup.PopupCallback
import androidx.annotation.Nullable

class MemberPrivilegeDismissCallbackSecond internal constructor() : PopupCallback() {

    override fun onDismiss(@Nullable view: BasePopupView?) {
        // A null view is skipped; otherwise dismiss runs on the dismissed popup.
        view?.dismiss()
    }
}
