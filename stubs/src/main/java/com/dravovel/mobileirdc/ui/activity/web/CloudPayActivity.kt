// Stand-in for the purchase screen (billing, not rebuilt here): it reads the source it was opened from
// and answers unpaid. Only a test's own call setting [paid] makes it answer paid (result 11).
package com.dravovel.mobileirdc.ui.activity.web

import android.app.Activity
import android.os.Bundle

class CloudPayActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lastSource = intent.getIntExtra("source", 0)
        setResult(if (paid) RESULT_PAID else RESULT_CANCELED)
        finish()
    }

    companion object {
        const val RESULT_PAID = 11
        var paid = false
        var lastSource = 0
            private set
    }
}
