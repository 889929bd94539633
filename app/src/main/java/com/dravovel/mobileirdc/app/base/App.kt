package com.dravovel.mobileirdc.app.base

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/** The application: keeps the app-wide context and sets up the libraries the code uses. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        ctx = this
        Utils.init(this)
    }

    companion object {
        lateinit var ctx: Context
    }
}
