// Stand-in for XPopup's popup callback (not served here): told when a popup shows, is tapped, and is dismissed.
package popup

import com.lxj.xpopup.core.BasePopupView

open class PopupCallback {
    open fun onShow(view: BasePopupView?) {}
    open fun onPopupEvent(view: BasePopupView?) {}
    open fun onDismiss(view: BasePopupView?) {}
}
