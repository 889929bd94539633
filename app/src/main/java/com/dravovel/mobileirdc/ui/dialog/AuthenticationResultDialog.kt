/*
 * Builds its popup content in code: a white box holding a success or failure message and a confirm
 * button that dismisses the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.BasePopupView

/** The popup telling the authentication's result; its button dismisses it. */
class AuthenticationResultDialog(context: Context, success: Boolean) : BasePopupView(context) {
    init {
        setBackgroundColor(0x99000000.toInt())
        // The box is added at wrap-content size with centre gravity, so it sits in the middle of
        // the popup.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(context.getColor(R.color.white))
            // The padding is in raw pixels, so the box's inset varies with screen density.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                setText(if (success) R.string.authentication_success else R.string.authentication_failure)
            })
            addView(Button(context).apply {
                setText(R.string.confirm)
                setOnClickListener { dismiss() }
            })
        }, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
