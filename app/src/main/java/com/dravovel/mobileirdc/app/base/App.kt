/*
 * Sets up the Application subclass. On creation it publishes itself as the static ctx and
 * initializes the Utils library, and it owns a ViewModelStore that is not tied to any single
 * screen.
 */
package com.dravovel.mobileirdc.app.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.Utils

/** The application: keeps the app-wide context, holds the app-wide view models and sets up the libraries the code uses. */
class App : Application(), ViewModelStoreOwner {

    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        // ctx is lateinit, so reading it before this line runs throws; AppDatabase.getInstance
        // reads it on every call.
        ctx = this
        Utils.init(this)
    }

    companion object {
        lateinit var ctx: Context
    }
}
