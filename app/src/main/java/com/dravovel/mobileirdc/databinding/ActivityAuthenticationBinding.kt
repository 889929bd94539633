/*
 * Finds the authentication screen's views once, in the constructor, and wires the toolbar's back
 * button to whatever FinishListener is set.
 */
package com.dravovel.mobileirdc.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity

/** Binding of layout activity_authentication: the name and number fields, the submit button, and the click variable behind the back button. */
class ActivityAuthenticationBinding(root: View) : BindingBase(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val authenticationInputNameEt: EditText = root.findViewById(R.id.authentication_input_name_et)
    val authenticationInputCardEt: EditText = root.findViewById(R.id.authentication_input_card_et)
    val authenticationSubmitCard: CardView = root.findViewById(R.id.authentication_submit_card)
    val authenticationSubmitTv: TextView = root.findViewById(R.id.authentication_submit_tv)
    /**
     * The setter is private, so the listener changes only through setClick, which also rewires the
     * back button.
     */
    var click: AuthenticationActivity.FinishListener? = null
        private set

    fun setClick(click: AuthenticationActivity.FinishListener?) {
        this.click = click
        // The lambda captures the click argument, not the field, and calls it with a safe call, so
        // after setClick(null) a tap does nothing.
        root.findViewById<View>(R.id.toolbar_back).setOnClickListener { click?.onBackPressed() }
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityAuthenticationBinding(view)
    }
}
