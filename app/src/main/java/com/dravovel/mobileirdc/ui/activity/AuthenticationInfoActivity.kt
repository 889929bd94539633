/*
 * Displays two strings passed in the launching intent's extras; it does no masking or lookup of
 * its own.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.R

/** Shows the authenticated name and the masked identity number it is given ("Name", "idCard"). */
class AuthenticationInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication_info)
        // A missing extra yields null, and a TextView given null shows empty text.
        findViewById<TextView>(R.id.authentication_info_name).text = intent.getStringExtra("Name")
        findViewById<TextView>(R.id.authentication_info_id_card).text = intent.getStringExtra("idCard")
    }
}
