/*
 * Shows a player count in a single white TextView that the layout adds to itself.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** How many people play a game now. */
class GameOnlineUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val numberTextView = TextView(context).apply { setTextColor(0xFFFFFFFF.toInt()) }

    init {
        addView(numberTextView)
    }

    fun setOnlineNumber(number: String) {
        // The number is shown as given, followed by a fixed suffix: "12" becomes "12人在玩".
        numberTextView.text = "${number}人在玩"
    }
}
